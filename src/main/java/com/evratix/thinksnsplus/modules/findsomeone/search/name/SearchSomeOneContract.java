package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Empty contract that pairs the name-search view and presenter; neither side adds anything to the
 * base interfaces.
 */
public interface SearchSomeOneContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
