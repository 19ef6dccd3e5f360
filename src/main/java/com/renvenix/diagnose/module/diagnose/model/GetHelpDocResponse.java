package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseResponse;

/**
 * The reply to a help document query (a fault code's or a function's help of a soft package).
 */
public class GetHelpDocResponse extends BaseResponse {
    private GetHelpDocInfo getHelpDocResult;

    public GetHelpDocInfo getGetHelpDocResult() {
        return getHelpDocResult;
    }
}
