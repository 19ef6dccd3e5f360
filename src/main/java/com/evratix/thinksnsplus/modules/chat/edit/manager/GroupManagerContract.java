/*
 * Declares the view and presenter types for MVP wiring; neither adds a method to its base.
 */
package com.evratix.thinksnsplus.modules.chat.edit.manager;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface GroupManagerContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
