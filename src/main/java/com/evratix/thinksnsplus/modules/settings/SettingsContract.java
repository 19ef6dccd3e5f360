package com.evratix.thinksnsplus.modules.settings;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Names a view and presenter pair that adds no methods to the base interfaces.
 */
public interface SettingsContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
