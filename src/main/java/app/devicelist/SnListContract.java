/*
 * Contract between the device-list screen and its presenter. The presenter loads device groups by
 * maxId with a load-more flag. The view adds a fallback for total load failure and a product
 * display.
 */
package app.devicelist;

import com.renvenix.data.beans.AdBean;
import com.renvenix.data.beans.DeviceAllListBean;
import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;

import java.util.List;

public class SnListContract {

    public interface Presenter extends ITSListPresenter<DeviceAllListBean> {
        void requestDeviceList(Long maxId, boolean isLoadMore);
    }

    public interface View2 extends ITSListView<DeviceAllListBean, Presenter> {
        void loadAllError();
        void showAds(List<AdBean.Product> productList);
    }
}
