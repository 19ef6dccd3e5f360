/*
 * RxJava Function that casts each item to CircleZipBean, passes it to the presenter's
 * handleZipBean and returns it, so downstream operators receive the same bean.
 */
package app.circle.detail;

import com.evratix.thinksnsplus.data.beans.circle.CircleZipBean;

import io.reactivex.rxjava3.functions.Function;

public final class PresenterZipBeanFunction implements Function {
    public final CircleDetailPresenter presenter;

    public PresenterZipBeanFunction(CircleDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object p1) {
        CircleZipBean result = (CircleZipBean) p1;
        this.presenter.handleZipBean(result);
        return result;
    }
}
