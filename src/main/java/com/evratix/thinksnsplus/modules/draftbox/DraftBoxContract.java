/*
 * Empty view and presenter interfaces; the view is typed by this presenter and extends IBaseView
 * only.
 */
package com.evratix.thinksnsplus.modules.draftbox;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface DraftBoxContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
