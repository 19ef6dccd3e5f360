/*
 * Links the manuscript list view and presenter, with no methods beyond the base view and
 * presenter.
 */
package com.evratix.thinksnsplus.modules.information.my_info;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface ManuscriptListContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
