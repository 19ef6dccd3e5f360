/*
 * Wraps three feedback-history calls of the order API so a worker-thread caller gets the reply
 * object directly or a checked HttpException. Each method blocks until the API's stream emits its
 * first item, and any runtime failure of that stream is rewrapped.
 */
package com.renvenix.feedback.api;

import android.content.Context;

import com.evratix.thinksnsplus.base.AppApplication;
import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.feedback.model.DiagLogHistoryDetailResponse;
import com.renvenix.feedback.model.DiagnosticLogCategoryResponse;
import com.renvenix.framework.network.http.HttpException;

import app.order.api.EvtaVoOrderApi;

/** The feedback-history calls of the app's server, made synchronously on the caller's (worker) thread. */
public class DiagnosticLogUploader {
    /**
     * Taken from the application's component once, in the constructor, so every call goes through
     * the same API instance.
     */
    private final EvtaVoOrderApi api;

    public DiagnosticLogUploader(Context context) {
        api = AppApplication.AppComponentHolder.getAppComponent().serviceManager().getEvtaVoOrderApi();
    }

    public DiagLogHistoryDetailResponse getLogDetail(String logId) throws HttpException {
        try {
            // blockingFirst waits for the first reply; an error or an empty stream surfaces as a
            // RuntimeException, which the catch turns into HttpException.
            return api.getLogDetail(logId).blockingFirst();
        } catch (RuntimeException e) {
            throw new HttpException(e);
        }
    }

    public DiagnosticLogCategoryResponse getLogCategory(String logId) throws HttpException {
        try {
            return api.getLogCategory(logId).blockingFirst();
        } catch (RuntimeException e) {
            throw new HttpException(e);
        }
    }

    public BaseResponse continueFeedback(String logId, String content) throws HttpException {
        try {
            return api.continueFeedback(logId, content).blockingFirst();
        } catch (RuntimeException e) {
            throw new HttpException(e);
        }
    }
}
