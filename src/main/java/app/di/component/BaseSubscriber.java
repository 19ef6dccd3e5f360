package app.di.component;

import com.evratix.common.utils.MLog;
import com.evratix.thinksnsplus.base.ResponseSubscriber;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import retrofit2.HttpException;

/**
 * RxJava 3 observer of a server call, routed like ResponseSubscriber: the item to onSuccess, an
 * error answer of the server to onFailure, any other error to onException; onComplete follows
 * either way.
 */
public abstract class BaseSubscriber<T> implements Observer<T> {
    private static final String TAG = "BaseSubscriber";

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull T data) {
        onSuccess(data);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (e instanceof HttpException) {
            onFailure(ResponseSubscriber.serverMessage((HttpException) e), ((HttpException) e).code());
        } else {
            onException(e);
        }
        onComplete();
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data);

    public void onFailure(String message, int code) {
        MLog.e(TAG, code + " " + message);
    }

    public void onException(Throwable throwable) {
        MLog.e(TAG, String.valueOf(throwable));
    }
}
