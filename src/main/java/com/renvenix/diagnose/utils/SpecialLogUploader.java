/*
 * Uploads special-function diagnose logs when there is something to send. uploadSpecialDiagnoseLog
 * runs on ThreadPoolManager and returns early when there is no network. It checks the log
 * directory and then the offline feedback records. It then queues request code 200 through
 * HttpRequestManager unless a request with that code is still pending or running. The three static
 * flags are plain settings with getters and setters and are shared by every instance.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.renvenix.diagnose.Common.CommonUtils2;
import app.config2.PathUtils;
import com.renvenix.diagnosemodule.diagnoselog.DiagnoseLogOfflineFeedbackManager;
import com.renvenix.diagnose.Common.ThreadPoolManager;
import com.renvenix.framework.network.async.HttpRequestManager;
import com.renvenix.framework.network.async.RequestCallback;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.physics.utils.LogUtils;

import java.io.File;

/**
 * 特殊功能诊断日志上传
 */

public class SpecialLogUploader implements RequestCallback {
    private Context context;
    private final String tag = SpecialLogUploader.class.getSimpleName();
    private static SpecialLogUploader instance;
    private HttpRequestManager requestManager;
    private final int feedbackRequestCode = 200;//特殊功能诊断日志反馈
    private static boolean logUploadEnabled = false;
    private static boolean autoUploadEnabled = false;
    private static boolean feedbackEnabled = false;

    /**
     * The constructor is public, so instances beside the singleton can exist; getInstance keeps
     * only the first caller's Context.
     */
    public SpecialLogUploader(Context context) {
        this.context = context;
        requestManager = HttpRequestManager.getInstance(this.context);
    }

    public static SpecialLogUploader getInstance(Context context) {
        if (instance == null) {
            synchronized (SpecialLogUploader.class) {
                if (instance == null) {
                    instance = new SpecialLogUploader(context);
                }
            }
        }
        return instance;
    }


    public static boolean isLogUploadEnabled() {
        return logUploadEnabled;
    }

    public static void setLogUploadEnabled(boolean logUploadEnabled) {
        SpecialLogUploader.logUploadEnabled = logUploadEnabled;
    }

    public static boolean isAutoUploadEnabled() {
        return autoUploadEnabled;
    }

    public static void setAutoUploadEnabled(boolean autoUploadEnabled) {
        SpecialLogUploader.autoUploadEnabled = autoUploadEnabled;
    }

    public static boolean isFeedbackEnabled() {
        return feedbackEnabled;
    }

    public static void setFeedbackEnabled(boolean feedbackEnabled) {
        SpecialLogUploader.feedbackEnabled = feedbackEnabled;
    }

    /**
     * 有日志文件或离线反馈记录时上传特殊功能诊断日志
     */
    public void uploadSpecialDiagnoseLog() {
        ThreadPoolManager taskExecutor = ThreadPoolManager.getInstance();
        taskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (!CommonUtils2.isNetworkAvailable(context)) {
                    return;
                }
                File logFile = new File(PathUtils.getSpecificLogsPath());
                String[] fileArray = logFile.list();
                // A missing directory gives a null list; the upload still goes ahead if offline
                // feedback items exist, and stops only when there are neither log files nor items.
                if (fileArray == null || fileArray.length == 0) {
                    /***没有特殊功能诊断日志文件*/
                    LogUtils.log(tag, "特殊功能诊断日志文件不存在");
                    DiagnoseLogOfflineFeedbackManager diagnoseLogOfflineFeedbackManager = new DiagnoseLogOfflineFeedbackManager(context, PathUtils.getRootPath());
                    if (!diagnoseLogOfflineFeedbackManager.hasOfflineFeedbackItems()) {
                        LogUtils.warn(tag, "离线反馈诊断日志文件不存在");
                        return;
                    }
                }

                AsyncTask.Status status = HttpRequestManager.getInstance(context).getStatus(feedbackRequestCode);
                // A null status means the manager has no record of code 200; null or FINISHED
                // allows a new request, while PENDING or RUNNING skips this call, so this method
                // does not queue a second one.
                if (status == null || status == AsyncTask.Status.FINISHED) {
                    if (status == null) {
                        LogUtils.log(tag, "SPACIAL_DIAGNOSE_LOG_FEEDBACK status is null");
                    }
                    LogUtils.log(tag, "AUTO SPACIAL_DIAGNOSE_LOG_FEEDBACK ");
                    sendRequest(feedbackRequestCode, true);
                }

            }
        });

    }

    /**
     * with cache
     */
    public void sendRequest(int requestCode, boolean showProcessDlg) {
        // Passes the request to HttpRequestManager.request with this object as the callback.
        requestManager.request(requestCode, showProcessDlg, this);
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {

    }
}
