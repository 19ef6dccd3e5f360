/*
 * Declares the view and presenter types for MVP wiring; neither adds a method to its base
 * interface.
 */
package com.evratix.thinksnsplus.modules.circle.all_circle.container;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface AllCircleContainerContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
