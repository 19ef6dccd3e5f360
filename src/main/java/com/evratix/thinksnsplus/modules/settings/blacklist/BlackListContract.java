/*
 * Only the presenter adds a method: removeBlackList takes a list position, so callers work by
 * index.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface BlackListContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
        void removeBlackList(int position);
    }
}
