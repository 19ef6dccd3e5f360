/*
 * A presenter-typed view and a presenter, both adding no methods to the base MVP interfaces.
 */
package com.evratix.thinksnsplus.modules.collect;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface CollectListContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
