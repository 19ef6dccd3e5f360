/*
 * Singleton that runs one AsyncTask per request code on the thread pool: the callback's
 * doInBackground produces the result off the main thread, and onSuccess or onFailure receives it
 * on the main thread. Starting a code again cancels the task still registered for it. The task map
 * is a plain HashMap also changed in onPostExecute, so calling request and cancel from the main
 * thread keeps every access on one thread.
 */
package com.renvenix.framework.network.async;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.renvenix.framework.network.http.HttpException;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the requests of a {@link RequestCallback} one AsyncTask per request code.
 */
public class HttpRequestManager {
    /**
     * Failure states passed to onFailure; a state of 0 in RequestTask means success, so none of
     * these may be 0.
     */
    public static final int STATE_NETWORK_UNAVAILABLE = -400;
    public static final int STATE_HTTP_ERROR = -999;
    public static final int STATE_ERROR = -200;

    private static HttpRequestManager instance;
    private final Context context;
    /**
     * At most one task per request code; an entry is dropped when its task finishes or is
     * cancelled here.
     */
    private final Map<Integer, RequestTask> tasks = new HashMap<>();

    private HttpRequestManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized HttpRequestManager getInstance(Context context) {
        if (instance == null) instance = new HttpRequestManager(context);
        return instance;
    }

    /** With checkNetwork set and no connection, the callback fails with -400 at once. */
    public void request(int requestCode, boolean checkNetwork, RequestCallback callback) {
        if (checkNetwork && !isNetworkAvailable()) {
            callback.onFailure(requestCode, STATE_NETWORK_UNAVAILABLE, null);
            return;
        }
        // Cancels an earlier task with the same code; a cancelled AsyncTask skips onPostExecute,
        // so only the newest request's callback fires.
        cancelRequest(requestCode);
        RequestTask task = new RequestTask(requestCode, callback);
        tasks.put(requestCode, task);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public AsyncTask.Status getStatus(int requestCode) {
        RequestTask task = tasks.get(requestCode);
        return task == null ? null : task.getStatus();
    }

    public void cancelRequest(int requestCode) {
        RequestTask task = tasks.remove(requestCode);
        if (task != null) task.cancel(true);
    }

    public void cancelAllRequests() {
        for (RequestTask task : tasks.values()) task.cancel(true);
        tasks.clear();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private class RequestTask extends AsyncTask<Void, Void, Object> {
        private final int requestCode;
        private final RequestCallback callback;
        /**
         * Stays 0 unless doInBackground catches an exception; onPostExecute reads it after
         * doInBackground returns.
         */
        private int state;

        RequestTask(int requestCode, RequestCallback callback) {
            this.requestCode = requestCode;
            this.callback = callback;
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                return callback.doInBackground(requestCode);
            } catch (HttpException e) {
                state = STATE_HTTP_ERROR;
                return e;
            } catch (Exception e) {
                state = STATE_ERROR;
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            // Removes the entry only if it is still this task, so a newer task under the same code
            // stays registered.
            if (tasks.get(requestCode) == this) tasks.remove(requestCode);
            // A null result with state 0 still counts as success.
            if (state == 0) callback.onSuccess(requestCode, result);
            else callback.onFailure(requestCode, state, result);
        }
    }
}
