/*
 * Wraps a list of fault-code query results under the base response; the list is stored by
 * reference and stays null until set.
 */
package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseResponse;

import java.util.ArrayList;

public class OnLineFaultCodesWithSysQueryResponse extends BaseResponse {

    private ArrayList<OnLineFaultCodeQueryResponse> dtcs;

    public ArrayList<OnLineFaultCodeQueryResponse> getDtcs() {
        return dtcs;
    }

    public void setDtcs(ArrayList<OnLineFaultCodeQueryResponse> dtcs) {
        this.dtcs = dtcs;
    }
}
