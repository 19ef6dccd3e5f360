/*
 * Ties a view to this presenter type; both are empty extensions of the base MVP view and presenter
 * interfaces.
 */
package com.evratix.thinksnsplus.modules.circle.search.container;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface CircleSearchContainerContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
