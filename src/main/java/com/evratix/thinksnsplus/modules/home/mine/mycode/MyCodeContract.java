/*
 * Pairs a view typed by this presenter with a presenter that adds no methods of its own.
 */
package com.evratix.thinksnsplus.modules.home.mine.mycode;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface MyCodeContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
