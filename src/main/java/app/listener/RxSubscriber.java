/*
 * Adapts an RxJava 1 Observer to three abstract handlers and logs each event. Completion goes to
 * handleComplete. Any error goes to handleError with code -1 and the throwable's text. A null item
 * is reported through that same -1 error path instead of reaching handleNext.
 */
package app.listener;

import com.evratix.common.utils.MLog;

import rx.Observer;

public abstract class RxSubscriber implements Observer<Object> {
    private String logTag = "ykw";

    @Override
    public void onCompleted() {
        MLog.e(logTag,"-------onComplete---------");
        handleComplete();
    }

    @Override
    public void onError(Throwable e) {
        MLog.e(logTag,"-------onError---------");
        handleError(-1,e.toString());
    }

    @Override
    public void onNext(Object o) {
        MLog.e(logTag,"-------onNext---------");
        if (o == null) {
            handleError(-1,"请求发生未知错误，请重试");
            return;
        }
        handleNext(o);
    }

    public abstract void handleNext(Object t);
    public abstract void handleError(int code, String msg);
    public abstract void handleComplete();
}
