package com.evratix.thinksnsplus.modules.settings.account;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Empty contract tying a view to its presenter type over the base MVP interfaces.
 */
public interface AccountManagementContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
