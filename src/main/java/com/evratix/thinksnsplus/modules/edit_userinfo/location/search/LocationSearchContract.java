package com.evratix.thinksnsplus.modules.edit_userinfo.location.search;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.LocationBean;

/**
 * List contract for location search. The view and presenter work on LocationBean rows, and the
 * presenter adds a keyword search on top of the base list calls.
 */
public interface LocationSearchContract {
    interface View extends ITSListView<LocationBean, Presenter> {
    }

    interface Presenter extends ITSListPresenter<LocationBean> {
        void searchLocation(String keyword);
    }
}
