/*
 * Base RequestCallback that sends each request id through the manager returned by
 * HttpRequestManager.getInstance for the given context, and passes itself as the callback.
 * Subclasses override doInBackground and onSuccess. The default onFailure only shows a toast, and
 * only for three negative status codes.
 */
package com.renvenix.diagnose.Common;

import android.content.Context;

import com.renvenix.framework.network.async.HttpRequestManager;
import com.renvenix.framework.network.async.RequestCallback;
import com.renvenix.framework.network.http.HttpException;
import app.printer2.ToastUtils2;
import com.renvenix.x431.diag.R;

public class BaseNetworkCallback implements RequestCallback {
    private final String TAG = BaseNetworkCallback.class.getSimpleName();
    private HttpRequestManager networkClient;
    protected Context context;
    public BaseNetworkCallback(Context context){
        this.context=context;
        networkClient=HttpRequestManager.getInstance(this.context);
    }

    public void sendRequest(int mid){
        networkClient.request(mid, true, this);
    }

    public void cancelRequest(int mid){
        networkClient.cancelRequest(mid);
    }

    public void cancelAll(){
        networkClient.cancelAllRequests();
    }

    @Override
    public Object doInBackground(int i) throws HttpException {
        return null;
    }

    @Override
    public void onSuccess(int i, Object o) {
    }

    @Override
    public void onFailure(int i, int i1, Object o) {
        // The second argument is the status. -999 and -200 both show the generic network-error
        // string, and -400 shows the unavailable string. Any other value, including a positive
        // server code, produces no toast.
        switch (i1){
            case -999:
                ToastUtils2.showToast(context, R.string.common_network_error);
                break;
            case -400:
                ToastUtils2.showToast(context, R.string.common_network_unavailable);
                break;
            case -200:
                ToastUtils2.showToast(context, R.string.common_network_error);
                break;
        }
    }

    /**
     * Zero is the only success value. For example, 40004 from ErrorCodes returns false.
     */
    public boolean isSuccess(int errorCode){
        return errorCode==0;
    }
}
