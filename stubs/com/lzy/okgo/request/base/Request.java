// Stand-in for OkGo 3.x (com.lzy.okgo), not served by the registry: a request being built (url, headers, params, retries) and sent through
// OkHttp, either at once (execute()) or in the background with a callback (execute(callback)).
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final Headers.Builder headers = new Headers.Builder();
    protected int retryCount;

    protected Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace.length == 0 || isReplace[0]);
        return (R) this;
    }

    public R params(Map<String, String> map, boolean... isReplace) {
        if (map != null) for (Map.Entry<String, String> e : map.entrySet()) params(e.getKey(), e.getValue(), isReplace);
        return (R) this;
    }

    public R retryCount(int retryCount) {
        if (retryCount < 0) throw new IllegalArgumentException("retryCount must be >= 0");
        this.retryCount = retryCount;
        return (R) this;
    }

    /** The OkHttp request this one stands for. */
    public abstract okhttp3.Request generateRequest();

    public Call getRawCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
    }

    /** Sends the request on the calling thread, trying again up to retryCount times on an IO failure. */
    public okhttp3.Response execute() throws IOException {
        for (int tries = 0; ; tries++) {
            try {
                return getRawCall().execute();
            } catch (IOException e) {
                if (tries >= retryCount) throw e;
            }
        }
    }

    /** Sends the request in the background; the callback hears onStart, onSuccess or onError, then onFinish on the main thread. */
    public void execute(final AbsCallback<T> callback) {
        HttpUtils.runOnUiThread(() -> callback.onStart(this));
        enqueue(callback, 0);
    }

    private void enqueue(final AbsCallback<T> callback, final int tries) {
        getRawCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (tries < retryCount && !call.isCanceled()) enqueue(callback, tries + 1);
                else deliver(callback, new Response<>(null, e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    deliver(callback, new Response<>(null, new IOException("HTTP " + response.code() + " " + response.message()), response));
                    return;
                }
                try {
                    deliver(callback, new Response<>(callback.convertResponse(response), null, response));
                } catch (Throwable t) {
                    deliver(callback, new Response<>(null, t, response));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final AbsCallback<T> callback, final Response<T> response) {
        HttpUtils.runOnUiThread(() -> {
            if (response.isSuccessful()) callback.onSuccess(response);
            else callback.onError(response);
            callback.onFinish();
        });
    }
}
