/*
 * Pairs a view typed by this presenter with a presenter that adds nothing to IBasePresenter.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface ScanCodeContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
