/*
 * Pairs a view typed by this presenter with a presenter that declares no methods of its own.
 */
package com.evratix.thinksnsplus.modules.information.dig;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface InfoDigListContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
