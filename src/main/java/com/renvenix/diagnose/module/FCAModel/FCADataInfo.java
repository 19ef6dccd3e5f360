/*
 * Holds the values one session needs together: token strings with an expiry number, credentials,
 * session and vehicle identifiers, ECU and tool identifiers, and challenge strings, each behind a
 * plain getter and setter with no checks. The constructor starts the tokens as empty strings, the
 * result id at -1 and the expiry at 0, and leaves the other strings null. It then calls
 * initUUIDInfo, which reads two preference strings into a two-element array stored under one fixed
 * map key. getUUIDinfoByModel later hands back one element of that array by index.
 */
package com.renvenix.diagnose.module.FCAModel;

import android.content.Context;

import com.renvenix.diagnose.module.base.BaseModel;

import com.renvenix.framework.cache.PreferenceHelper;

import java.util.HashMap;
import java.util.Map;

public class FCADataInfo extends BaseModel {

    /**
     * The only key put into uuidMap in this class, so it is the only model string for which
     * getUUIDinfoByModel returns a value rather than null.
     */
    public static final String FCA_US_THINKDIAG_UUIDS_KEY = "FCA_US_THINKDIAG_UUIDS_KEY";
    private String IdToken;

    private String RefreshToken;
    private long ExpiresIn;
    private String username;
    private String password;
    private String oemID;
    private String sessionID;
    private Context mContext;
    private String vin;
    /**
     * Starts at -1 from the constructor and keeps that value until setResultID is called.
     */
    private int resultID;
    private String ecuSN;
    private String policyType;
    private String oemBuffer;
    private String toolSerial;
    private String tooModelUUID;
    private String tooMfgUUID;
    private String ecuPKIUUID;
    private String sgwChallengeResponse;
    private String ecuChallenge;
    /**
     * Maps a key to a two-element array: index 0 holds the "fca_uuid_key" preference and index 1
     * the "fca_uuid_value" preference.
     */
    private Map<String, String[]> uuidMap = new HashMap<>();

    /**
     * mContext must be assigned before initUUIDInfo runs, because that method reads preferences
     * through it; swapping the two lines would hand a null context to PreferenceHelper.
     */
    public FCADataInfo(Context mContext) {
        IdToken = "";
        RefreshToken = "";
        resultID = -1;
        ExpiresIn = 0;
        this.mContext = mContext;
        initUUIDInfo();
    }

    public String getEcuChallenge() {
        return ecuChallenge;
    }

    public String getEcuPKIUUID() {
        return ecuPKIUUID;
    }

    public String getEcuSN() {
        return ecuSN;
    }

    public long getExpiresIn() {
        return ExpiresIn;
    }

    public String getIdToken() {
        return IdToken;
    }

    public String getOemBuffer() {
        return oemBuffer;
    }

    public String getOemID() {
        return oemID;
    }

    public String getPassword() {
        return password;
    }

    public String getPolicyType() {
        return policyType;
    }

    public String getRefreshToken() {
        return RefreshToken;
    }

    public int getResultID() {
        return resultID;
    }

    public String getSessionID() {
        return sessionID;
    }

    public String getSgwChallengeResponse() {
        return sgwChallengeResponse;
    }

    public String getTooMfgUUID() {
        return tooMfgUUID;
    }

    public String getTooModelUUID() {
        return tooModelUUID;
    }

    public String getToolSerial() {
        return toolSerial;
    }

    /**
     * Returns null when the model key is absent. For example, with stored preferences "a" and "b",
     * passing FCA_US_THINKDIAG_UUIDS_KEY with type 0 gives "a", and with type 1 or 7 gives "b".
     */
    public String getUUIDinfoByModel(String model, int uuidType) {
        if (uuidMap.containsKey(model)) {
            // type 0 selects the first stored value, any other type the second
            return uuidType == 0 ? uuidMap.get(model)[0] : uuidMap.get(model)[1];
        }
        return null;
    }


    public String getUsername() {
        return username;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Both reads pass "" as the fallback, so missing preferences store empty strings rather than
     * null. Calling this again rereads the preferences and replaces the array under the same key,
     * so values saved after construction appear only after another call.
     */
    public void initUUIDInfo() {
        String pkiId = PreferenceHelper.getInstance(mContext).getString("fca_uuid_key", "");
        String uuid = PreferenceHelper.getInstance(mContext).getString("fca_uuid_value", "");
        uuidMap.put(FCA_US_THINKDIAG_UUIDS_KEY, new String[]{pkiId, uuid});
    }

    public void setEcuChallenge(String ecuChallenge) {
        this.ecuChallenge = ecuChallenge;
    }

    public void setEcuPKIUUID(String ecuPKIUUID) {
        this.ecuPKIUUID = ecuPKIUUID;
    }

    public void setEcuSN(String ecuSN) {
        this.ecuSN = ecuSN;
    }


    public void setExpiresIn(long expiresIn) {
        ExpiresIn = expiresIn;
    }

    public void setIdToken(String idToken) {
        IdToken = idToken;
    }

    public void setOemBuffer(String oemBuffer) {
        this.oemBuffer = oemBuffer;
    }

    public void setOemID(String oemID) {
        this.oemID = oemID;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPolicyType(String policyType) {
        this.policyType = policyType;
    }

    public void setRefreshToken(String refreshToken) {
        RefreshToken = refreshToken;
    }

    public void setResultID(int resultID) {
        this.resultID = resultID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setSgwChallengeResponse(String sgwChallengeResponse) {
        this.sgwChallengeResponse = sgwChallengeResponse;
    }

    public void setTooMfgUUID(String tooMfgUUID) {
        this.tooMfgUUID = tooMfgUUID;
    }

    public void setTooModelUUID(String tooModelUUID) {
        this.tooModelUUID = tooModelUUID;
    }

    public void setToolSerial(String toolSerial) {
        this.toolSerial = toolSerial;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }


}
