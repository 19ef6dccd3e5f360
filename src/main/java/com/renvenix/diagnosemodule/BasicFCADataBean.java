package com.renvenix.diagnosemodule;

import com.renvenix.diagnosemodule.bean.BasicBean;

import java.util.ArrayList;

/**
 * What the diagnosis engine asks of the FCA secure-gateway login: the sub-mode (funType 1 login,
 * 2 certificate, 3 challenge, 4 ECU frames, 5/6 Europe certificate and signature, 7 track response,
 * 8-10 central-server steps) with the vehicle and gateway data it needs.
 */
public class BasicFCADataBean extends BasicBean {
    private int funType;
    private String vin;
    private String hexCertificate;
    private String hexUUID;
    private String policyType;
    private String sgwSn;
    /** The ECU's result and its challenge/response of the track step. */
    private String state;
    private String ecuChallenge;
    private ArrayList<FCACMDData> arrCmdData;

    public int getFunType() {
        return funType;
    }

    public String getVin() {
        return vin;
    }

    public String getHexCertificate() {
        return hexCertificate;
    }

    public String getHexUUID() {
        return hexUUID;
    }

    public String getPolicyType() {
        return policyType;
    }

    public String getSgwSn() {
        return sgwSn;
    }

    public String getState() {
        return state;
    }

    public String getEcuChallenge() {
        return ecuChallenge;
    }

    public ArrayList<FCACMDData> getArrCmdData() {
        return arrCmdData;
    }

    /** One command of the Europe certificate request, as the engine read it from the gateway. */
    public static class FCACMDData extends BasicBean {
    }
}
