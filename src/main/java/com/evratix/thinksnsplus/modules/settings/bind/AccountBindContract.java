package com.evratix.thinksnsplus.modules.settings.bind;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Declares only the type link between view and presenter; neither has methods of its own.
 */
public interface AccountBindContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
