/*
 * Pairs a presenter-typed view with a presenter; both only extend the base MVP interfaces and add
 * no methods.
 */
package com.evratix.thinksnsplus.modules.circle.manager.earning.record;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface EarningListContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
