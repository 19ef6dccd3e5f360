/*
 * Pairs the acceleration list view and presenter: the view adds a loadAllError callback, and the
 * presenter adds ranking and own-record loading, each taking a max id and a load-more flag.
 */
package com.evratix.thinksnsplus.modules.home.acceleration.list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.AccelerationTimerInfo;

public class AccelerationListContract {
    public interface View extends ITSListView<AccelerationTimerInfo,Presenter>{
        void loadAllError();


    }
    public interface Presenter extends ITSListPresenter<AccelerationTimerInfo>{
        void getRankList(Long maxId, boolean isLoadMore);

        void getMyRecordList(Long max_id, final boolean isLoadMore);
    }


}
