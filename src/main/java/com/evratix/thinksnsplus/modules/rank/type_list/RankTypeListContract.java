/*
 * Marker contract: the view is bound to this presenter, and neither declares anything of its own.
 */
package com.evratix.thinksnsplus.modules.rank.type_list;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface RankTypeListContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
