/*
 * Base RequestCallback that starts asynchronous requests through HttpRequestManager and reports
 * error codes to a ResultListener. The listener field is read but never assigned in this class, so
 * errors reach a listener only once one is set. The RequestCallback hooks are empty, and
 * doInBackground yields null.
 */
package com.renvenix.diagnose.module.base;

import android.content.Context;
import android.os.Handler;

import app.config2.NetworkUtils2;
import com.renvenix.framework.network.async.HttpRequestManager;
import com.renvenix.framework.network.async.RequestCallback;
import com.renvenix.framework.network.http.HttpException;

/**
 * @ClassName: NetworkCallback
 * @Description: 网络请求回调类，对回调方法做简单封装
 */

public class NetworkCallback implements RequestCallback {
    public static final int TYPE_DEFAULT = 1;
    protected Handler handler;
    protected Context context;
    protected ResultListener listener;
    protected HttpRequestManager networkManager;

    public NetworkCallback(Context context) {
        this.context = context;
    }

    public void request(int type, boolean isReadCache) {
        // When cached data is wanted and there is no connection, nothing is sent and the listener
        // gets code 1, the same code onError uses for -999, -400 and -200.
        if (isReadCache && (!NetworkUtils2.isNetworkConnected(context))) {
            if (listener != null)
                listener.onErrorCode(1);
        } else {
            // The manager is fetched on first use and then reused, with this object passed as the
            // callback.
            if (networkManager == null)
                networkManager = HttpRequestManager.getInstance(context);
            networkManager.request(type, isReadCache, this);
        }
    }

    @Override
    public Object doInBackground(int type) throws HttpException {
        return null;
    }

    @Override
    public void onSuccess(int type, Object result) {

    }

    @Override
    public void onFailure(int type, int state, Object result) {

    }

    public boolean isOk(int state) {
        // State 0 counts as success; any other value does not.
        return state == 0 ? true : false;
    }

    public void onError(int errorCode, String message) {
        if (listener != null) {
            // With a null listener the error is dropped.
            switch (errorCode) {
                // 这些错误码统一转换为1
                case -999:
                case -400:
                case -200:
                    errorCode = 1;
                    listener.onErrorCode(errorCode);
                    break;
                default:
                    listener.onErrorCode(errorCode);
                    break;
            }
        }
    }
}
