package com.evratix.thinksnsplus.base;

import com.evratix.common.utils.MLog;

import org.json.JSONObject;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * RxJava 1 subscriber of a server call: the item goes to onSuccess, an error answer of the server
 * to onFailure with the server's message and status code, any other error to onException.
 * onCompleted follows either way, so it can undo what onStart showed. It subscribes to RxJava 3
 * streams the same way (onStart on subscribe, onCompleted on complete).
 */
public abstract class ResponseSubscriber<T> extends Subscriber<T> implements io.reactivex.rxjava3.core.Observer<T> {
    private static final String TAG = "ResponseSubscriber";

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            onFailure(serverMessage((HttpException) e), ((HttpException) e).code());
        } else {
            onException(e);
        }
        onCompleted();
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
        add(rx.subscriptions.Subscriptions.create(disposable::dispose));
        onStart();
    }

    @Override
    public void onComplete() {
        onCompleted();
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    protected abstract void onSuccess(T data);

    protected void onFailure(String message, int code) {
        MLog.e(TAG, code + " " + message);
    }

    protected void onException(Throwable throwable) {
        MLog.e(TAG, String.valueOf(throwable));
    }

    /** The "message" of the server's error body, else the HTTP status text. */
    public static String serverMessage(HttpException e) {
        try {
            return new JSONObject(e.response().errorBody().string()).optString("message", e.message());
        } catch (Exception notJson) {
            return e.message();
        }
    }
}
