/*
 * View and presenter interfaces that add nothing to the base ones except fixing the view's
 * presenter type.
 */
package com.evratix.thinksnsplus.modules.q_a.search.list.qa;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface QASearchListContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
