package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseResponse;

/**
 * The server's text of one fault code: its code as shown, its description, its status and the text of its sub code.
 */
public class OnLineFaultCodeQueryResponse extends BaseResponse {
    private String dtcCode;
    private String dtcDesc;
    private String dtcStatus;
    private String dtcSmallDesc;

    public String getDtcCode() {
        return dtcCode;
    }

    public String getDtcDesc() {
        return dtcDesc;
    }

    public String getDtcStatus() {
        return dtcStatus;
    }

    public String getDtcSmallDesc() {
        return dtcSmallDesc;
    }
}
