/*
 * RxJava Function that hands each emitted List to the presenter's updateList and returns that same
 * list, so the stream continues with it unchanged.
 */
package app.circle.detail;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class PresenterUpdateListFunction implements Function {

    public final CircleDetailPresenter presenter;

    public PresenterUpdateListFunction(
            CircleDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object p1) {
        List result = (List) p1;
        this.presenter.updateList(result);
        return result;
    }
}
