/*
 * Only the base MVP view and presenter interfaces, tied together so that the view is typed by this
 * presenter.
 */
package com.evratix.thinksnsplus.modules.circle.manager.report;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface ReporReviewContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
