/*
 * Defines how the serial-number list view and its presenter talk: the view shows a device list or
 * an empty state, and the presenter loads devices starting after a last id.
 */
package com.renvenix.diagnose.activity.serialnumber;

import com.renvenix.data.beans.DeviceAllListBean;
import com.renvenix.data.beans.DeviceInfo;
import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;

import java.util.List;

public class SnContract {
    interface View2 extends ITSListView<DeviceAllListBean, Presenter> {

        void showDevices(List<DeviceInfo> obj);

        void showEmpty();
    }

    interface Presenter extends ITSListPresenter<DeviceAllListBean> {

        void loadDevices(Long last_id, boolean pullToLoadMore);
    }
}
