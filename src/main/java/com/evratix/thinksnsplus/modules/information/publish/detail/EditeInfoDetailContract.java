/*
 * Couples the news detail editor's view and presenter, which add nothing to the base MVP
 * interfaces.
 */
package com.evratix.thinksnsplus.modules.information.publish.detail;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface EditeInfoDetailContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
