package app.circle.main;

import com.evratix.common.base.BaseJsonV2;

import java.util.List;

import io.reactivex.rxjava3.functions.Function3;

// Hands the three combined results to the presenter and passes the second one on.
public final class CircleMainListBinder implements Function3 {
    public final CircleMainPresenter presenter;

    public CircleMainListBinder(CircleMainPresenter circleMainPresenter) {
        this.presenter = circleMainPresenter;
    }

    /**
     * This casts without checks. Arguments of the wrong types throw ClassCastException before the
     * presenter is called.
     */
    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        BaseJsonV2 json = (BaseJsonV2) obj;
        List list = (List) obj2;
        this.presenter.handleResult(json, list, (List) obj3);
        return list;
    }
}
