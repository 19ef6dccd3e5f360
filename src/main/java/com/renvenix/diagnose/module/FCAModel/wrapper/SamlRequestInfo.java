/*
 * Mutable holder for the values one SAML request needs: subject id, vin, tool and session objects,
 * and ECU serial number. Every field starts null, and the setters accept any value without checks.
 */
package com.renvenix.diagnose.module.FCAModel.wrapper;

public class SamlRequestInfo {

    private String subjectId = null;

    private String vin = null;

    private Culture toolInfo = null;

    /**
     * Held by reference, so setSessionInfo stores the given instance and any later change to that
     * instance shows here.
     */
    private FcaResponse sessionInfo = null;

    private String ecuSerialNumber = null;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public Culture getToolInfo() {
        return toolInfo;
    }

    public void setToolInfo(Culture toolInfo) {
        this.toolInfo = toolInfo;
    }

    public FcaResponse getSessionInfo() {
        return sessionInfo;
    }

    public void setSessionInfo(FcaResponse sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    public String getEcuSerialNumber() {
        return ecuSerialNumber;
    }

    public void setEcuSerialNumber(String ecuSerialNumber) {
        this.ecuSerialNumber = ecuSerialNumber;
    }
}
