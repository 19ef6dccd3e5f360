package com.evratix.thinksnsplus.modules.guide;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Empty contract for the launcher's view and presenter; nothing is added to the base interfaces.
 */
public interface GuideContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
