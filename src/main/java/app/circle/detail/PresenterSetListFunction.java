/*
 * RxJava Function that passes each emitted List to the presenter's setList and emits the same list
 * unchanged; a non-List item fails the cast with ClassCastException.
 */
package app.circle.detail;

import java.util.List;

public final class PresenterSetListFunction implements
        io.reactivex.rxjava3.functions.Function {
    public final CircleDetailPresenter presenter;

    public PresenterSetListFunction(
            CircleDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object p1) {
        List result = (List) p1;
        this.presenter.setList(result);
        return result;
    }
}
