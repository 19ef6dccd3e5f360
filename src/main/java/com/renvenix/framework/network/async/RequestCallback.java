package com.renvenix.framework.network.async;

import com.renvenix.framework.network.http.HttpException;

/**
 * A request run by {@link HttpRequestManager}: doInBackground off the main thread, then onSuccess
 * or onFailure on it.
 */
public interface RequestCallback {
    Object doInBackground(int requestCode) throws HttpException;

    void onSuccess(int requestCode, Object result);

    /** state: -400 no network, -999 HttpException, -200 any other error. */
    void onFailure(int requestCode, int state, Object result);
}
