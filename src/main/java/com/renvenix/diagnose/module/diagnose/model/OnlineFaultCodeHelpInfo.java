package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseResponse;

/**
 * The server's help of a fault code: its kind (TXT: the help is the text itself) and its data.
 */
public class OnlineFaultCodeHelpInfo extends BaseResponse {
    public static final String TXT = "TXT";
    private String dtcHelpType;
    private String dtcHelpData;

    public String getDtcHelpType() {
        return dtcHelpType;
    }

    public String getDtcHelpData() {
        return dtcHelpData;
    }
}
