/*
 * Ties the news publishing view to its presenter; both declare nothing past the base MVP types.
 */
package com.evratix.thinksnsplus.modules.information.publish;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface PublishInfoContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
