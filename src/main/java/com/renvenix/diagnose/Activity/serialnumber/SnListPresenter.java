/*
 * Loads the user's devices for the view by fetching two lists in parallel, merging them into typed
 * groups, and caching results in SoftDataManager and preferences. loadDevices zips getSnList and
 * getTpmsSnList on io threads. The combiner stores both lists, keeps only supported serials from
 * the first, keeps a saved serial preference pointing at a listed device, records the device
 * count, and returns up to two groups. When both lists are empty it starts loadTpmsList instead,
 * whose result reaches the view through showDevices.
 */
package com.renvenix.diagnose.activity.serialnumber;

import android.text.TextUtils;

import app.diag.soft.SoftDataManager;
import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.data.beans.BaseResult;
import com.renvenix.data.beans.DeviceAllListBean;
import com.renvenix.data.beans.DeviceInfo;
import com.evratix.common.bean.DeviceListBean;
import com.renvenix.diagnose.utils.DeviceSnUtils;
import com.renvenix.framework.cache.PreferenceHelper;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.common.utils.log.LogUtil;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.source.PayRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sn list presenter
 */
public class SnListPresenter extends BasePresenter2<SnContract.View2> implements SnContract.Presenter {

    @Inject
    public SnListPresenter(SnContract.View2 rootView) {
        super(rootView);
    }

    @Inject
    PayRepository dataSource;

    @Inject
    RemoteRepository deviceRepository;

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {

    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<DeviceAllListBean> data, boolean isLoadMore) {
        // Returns false; nothing is stored here.
        return false;
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Reports no cached data, so the view is filled only from the network.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public void loadDevices(Long maxId, boolean isLoadMore) {
        // Without a repository the call does nothing, and the view gets neither data nor an error.
        if (null != deviceRepository) {
            addSubscrebe(
                    Observable.zip(deviceRepository.getSnList().subscribeOn(Schedulers.io()),
                            deviceRepository.getTpmsSnList().subscribeOn(Schedulers.io()),
                            (localDeviceList, serverDeviceList) -> {
                        // Both lists go into the shared SoftDataManager. deviceList is overwritten
                        // below with only supported serials when the first list has entries.
                        SoftDataManager.getInstance().filteredDevices = serverDeviceList.getData();
                        SoftDataManager.getInstance().deviceList = localDeviceList;
                        // This is exactly the case where deviceListBeans stays empty, so onSuccess
                        // forwards nothing and only loadTpmsList's result reaches the view. The
                        // request starts from the combiner on an io thread.
                        if (SoftDataManager.getInstance().filteredDevices.isEmpty() && localDeviceList.isEmpty()) {
                            loadTpmsList();
                        }

                        List<DeviceAllListBean> deviceListBeans = new ArrayList<>();
                        // The type 0 group is added whenever the first list has entries, even if
                        // no serial passes isSupportedSn, which gives an empty group.
                        if (!localDeviceList.isEmpty()) {
                            List<DeviceListBean> beans = new ArrayList<>();
                            for (DeviceListBean deviceInfo : localDeviceList) {
                                if (DeviceSnUtils.isSupportedSn(deviceInfo.getDevice_sn())) {
                                    beans.add(deviceInfo);
                                }
                            }
                            SoftDataManager.getInstance().deviceList = beans;
                            DeviceAllListBean deviceAllListBean = new DeviceAllListBean();
                            deviceAllListBean.setList(beans);
                            deviceAllListBean.setType(0);
                            deviceListBeans.add(deviceAllListBean);
                        }
                        if (!SoftDataManager.getInstance().filteredDevices.isEmpty()) {
                            // Keeps "SyteVexSerialNo" pointing at a listed device. With list [A,
                            // B], a saved "" or a serial not in the list becomes A, while a saved
                            // B stays.
                            String sn = PreferenceHelper.getInstance(AppApplication.getContext()).getString("SyteVexSerialNo", "");
                            boolean contains = false;
                            for(DeviceListBean deviceListBean : SoftDataManager.getInstance().filteredDevices){
                                if(TextUtils.equals(sn,deviceListBean.getDevice_sn())){
                                    contains = true;
                                }
                            }
                            if(TextUtils.isEmpty(sn) || !contains){
                                PreferenceHelper.getInstance(AppApplication.getContext()).putString("SyteVexSerialNo", SoftDataManager.getInstance().filteredDevices.get(0).getDevice_sn());
                            }
                            DeviceAllListBean deviceAllListBean = new DeviceAllListBean();
                            deviceAllListBean.setList(SoftDataManager.getInstance().filteredDevices);
                            deviceAllListBean.setType(1);
                            deviceListBeans.add(deviceAllListBean);
                        }
                        String user_id = PreferenceHelper.getInstance(AppApplication.getContext()).getString("user_id", "");
                        // Counts after filtering. For example, 2 entries in the second list plus 3
                        // in the first, of which 1 is supported, gives 3, stored under
                        // "devices_num" followed by user_id.
                        int deviceSize = SoftDataManager.getInstance().filteredDevices.size() + SoftDataManager.getInstance().deviceList.size();
                        SharePreferenceUtils.setInterger(BaseApplication.getContext(), "devices_num" + user_id, deviceSize);
                        return deviceListBeans;
                    }).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResponseSubscriber<List<DeviceAllListBean>>() {
                                @Override
                                protected void onSuccess(List<DeviceAllListBean> data) {
                                    // An empty result means both lists were empty and loadTpmsList
                                    // handles the view.
                                    if (!data.isEmpty()) {
                                        mRootView.onNetResponseSuccess(data, isLoadMore);
                                    }

                                }

                                @Override
                                protected void onException(Throwable throwable) {
                                    LogUtil.d("tmiller", "getSnListData" + "\u63a5\u53e3 == " + throwable.getMessage());
                                    // Both error paths report the error and then show the empty
                                    // view; onFailure passes a null throwable because only a
                                    // message and code are known.
                                    mRootView.onResponseError(throwable, isLoadMore);
                                    mRootView.showEmpty();
                                }

                                @Override
                                protected void onFailure(String message, int code) {
                                    LogUtil.d("tmiller", "getSnListData" + "\u63a5\u53e3 == " + message);
                                    mRootView.onResponseError(null, isLoadMore);
                                    mRootView.showEmpty();
                                }
                            })
            );
        }
    }

    private void loadTpmsList() {
        // Runs on io and delivers on main; any returned list goes to showDevices. Only onFailure
        // is overridden, so other errors get ResponseSubscriber's own handling.
        addSubscrebe(deviceRepository.getDataApi().getHardList(1, "4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResult<List<DeviceInfo>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<DeviceInfo>> data) {
                        mRootView.showDevices(data.getData());
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.onResponseError(null, false);
                        mRootView.showEmpty();
                    }
                }));
    }
}
