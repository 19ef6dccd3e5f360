/*
 * A view bound to its presenter type and a presenter, neither declaring anything beyond the base
 * interfaces.
 */
package com.evratix.thinksnsplus.modules.circle.manager.members;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface MembersContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
