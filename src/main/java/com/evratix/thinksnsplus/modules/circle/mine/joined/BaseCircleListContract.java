/*
 * An empty view and presenter pair; the view is typed by the presenter, and neither adds methods
 * to the base interfaces.
 */
package com.evratix.thinksnsplus.modules.circle.mine.joined;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface BaseCircleListContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
