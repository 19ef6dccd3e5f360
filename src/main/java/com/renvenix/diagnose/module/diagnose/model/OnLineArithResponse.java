/*
 * Holds a single string payload alongside the base response fields.
 */
package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseResponse;

public class OnLineArithResponse extends BaseResponse {
    /**
     * Public and starts empty, so reading it before any set gives an empty string rather than
     * null.
     */
    public String logicData = "";

    public String getLogicData() {
        return logicData;
    }

    public void setLogicData(String str) {
        logicData = str;
    }
}
