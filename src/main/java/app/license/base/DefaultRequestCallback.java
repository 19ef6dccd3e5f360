/*
 * Starts a request through the DownloadTaskManager singleton, registering itself as the listener,
 * and maps error codes onto a ResultListener. When a network check is asked for and there is no
 * connection, the failure goes out at once as NETWORK_ERROR and no task is queued. The
 * DownloadListener2 hooks here do nothing; overriding them supplies the background work and the
 * result handling.
 */
package app.license.base;

import android.content.Context;
import android.os.Handler;

import com.renvenix.framework.network.http.HttpException;

import app.config2.NetworkUtils2;
import app.download.task.DownloadListener2;
import app.download.task.DownloadTaskManager;

public class DefaultRequestCallback implements DownloadListener2 {
    public DownloadTaskManager requester;
    public static final int NETWORK_ERROR = 1;
    public Context context;
    public ResultListener listener;
    public Handler handler;

    public DefaultRequestCallback(Context context) {
        this.context = context;
    }

    /**
     * A null listener means an offline failure is dropped silently; the manager is fetched on
     * first use and reused afterwards, and checkNetwork is passed on to it.
     */
    public void request(int requestCode, boolean checkNetwork) {
        if (checkNetwork && !NetworkUtils2.isNetworkConnected(context)) {
            if (listener != null) {
                listener.onFailed(NETWORK_ERROR);
            }
        } else {
            if (requester == null) {
                requester = DownloadTaskManager.getInstance(context);
            }
            requester.downloadWithCheck(requestCode, checkNetwork, this);
        }
    }

    public void notifyError(int code, String errorMsg) {
        if (listener == null) {
            return;
        }
        // Codes -999, -400 and -200 all collapse into NETWORK_ERROR (1); any other code, e.g. 404,
        // reaches onFailed unchanged.
        switch (code) {
            case -999:
            case -400:
            case -200:
                listener.onFailed(NETWORK_ERROR);
                break;
            default:
                listener.onFailed(code);
                break;

        }
    }

    /**
     * Zero is the only success code.
     */
    public boolean isSuccess(int code) {
        return code == 0;
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {

    }

    @Override
    public void onFailure(int requestCode, int state, Object error) {

    }
}
