package com.renvenix.diagnose.module.diagnose.model;

import android.os.Bundle;

/**
 * State of a remote diagnosis run (progress of the remote side) that the diagnosis host hands to
 * its pages. Its fields join with the pages that read them.
 */
public class RemoteDiagRunningInfo implements java.io.Serializable {
    /** The software the remote side diagnoses with, as the launch bundle of that software. */
    public static class DiagSoft implements java.io.Serializable {
        private transient Bundle softBundle;

        public Bundle getSoftBundle() {
            return softBundle;
        }
    }

    private String binVersion;
    private String carSoftName;
    private int diagnoseStatue;
    private DiagSoft diagSoft;
    private int indetify;
    private String otherUseID;
    private String service_ip;
    private int service_port;
    private String service_domain;
    private String softPackageid;
    private String softVersion;
    private String lan;
    private int otherVer;
    private String romote_diag_start_time;
    private String userID;

    /** Takes the run's state from the remote side's broadcast: its extras are the software's launch bundle. */
    public void setInfo(Bundle bundle) {
        diagSoft = new DiagSoft();
        diagSoft.softBundle = bundle;
        softPackageid = bundle.getString("package_id");
    }

    public String getBinVersion() {
        return binVersion;
    }

    public String getCarSoftName() {
        return carSoftName;
    }

    public int getDiagnoseStatue() {
        return diagnoseStatue;
    }

    public DiagSoft getDiagSoft() {
        return diagSoft;
    }

    public int getIndetify() {
        return indetify;
    }

    public String getOtherUseID() {
        return otherUseID;
    }

    public String getService_ip() {
        return service_ip;
    }

    public void setService_ip(String service_ip) {
        this.service_ip = service_ip;
    }

    public int getService_port() {
        return service_port;
    }

    public void setService_port(int service_port) {
        this.service_port = service_port;
    }

    public void setService_domain(String service_domain) {
        this.service_domain = service_domain;
    }

    public String getSoftPackageid() {
        return softPackageid;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public void setLan(String lan) {
        this.lan = lan;
    }

    public void setOtherVer(int otherVer) {
        this.otherVer = otherVer;
    }

    public void setRomote_diag_start_time(String romote_diag_start_time) {
        this.romote_diag_start_time = romote_diag_start_time;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /** Who joins the remote diagnosis, as the JSON the remote service takes: user, identity, app and token. */
    public String getUserInfo(int identify, String appVersion, String appId, String token) {
        org.json.JSONObject info = new org.json.JSONObject();
        try {
            info.put("user_id", userID).put("identify", identify).put("app_version", appVersion)
                    .put("app_id", appId).put("token", token).put("lan", lan);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }
}
