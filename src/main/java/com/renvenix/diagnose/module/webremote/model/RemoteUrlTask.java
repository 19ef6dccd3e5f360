/*
 * Runs one background request, id 40993, that asks RemoteAddressClient for the remote domain and
 * hands the returned string to a UrlCallback. fetchUrl stores the callback and starts the request,
 * and doInBackground and onSuccess both switch on that same id, so any other id yields null or is
 * ignored.
 */
package com.renvenix.diagnose.module.webremote.model;

import android.content.Context;

import com.renvenix.diagnose.module.base.NetworkCallback;
import com.renvenix.diagnose.module.cloud.remote.RemoteAddressClient;
import com.renvenix.framework.network.http.HttpException;

/**
 * 远程地址查询
 */
public class RemoteUrlTask extends NetworkCallback {
    private final String logTag = "haizhi";
    /**
     * 远程地址查询 URL查询指令
     */
    private final int requestCode = 40993;
    private String url;
    private UrlCallback callback;

    public RemoteUrlTask(Context context) {
        super(context);
    }

    /**
     * 开启查询 该指令会查询远程服务器地址
     */
    public void fetchUrl(UrlCallback callback) {
        // Only one callback is held, so calling fetchUrl again before the first answer replaces
        // it, and the earlier caller hears nothing.
        this.callback = callback;
        request(40993, false);
    }


    @Override
    public Object doInBackground(int requestId) throws HttpException {
        switch (requestId) {
            case 40993:
                return new RemoteAddressClient(context).getRemoteDomain();
        }
        return null;
    }

    @Override
    public void onSuccess(int requestId, Object result) {
        switch (requestId) {
            case 40993:
                // The result is cast straight to String. onFailure is not overridden here, so the
                // callback hears only of successful lookups.
                url = (String) result;
                if (callback != null) {
                    callback.onUrl(url);
                }
                break;
        }
    }

    public interface UrlCallback {
        /**
         * 返回远程服务器地址
         */
        void onUrl(String url);
    }
}
