/*
 * RxJava Function that passes the held list and each incoming list to
 * MediaPresenterFactory.appendList, then emits the held list, not the incoming one.
 */
package app.di.factory;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class ListAppendFunction implements Function {
    public final List list;

    public ListAppendFunction(List list) {
        this.list = list;
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        List list = this.list;
        MediaPresenterFactory.appendList(list, (List) obj);
        return list;
    }
}
