/*
 * Presenter for the product search screen: it keeps a per-user search history, a device list
 * fetched from the remote API, and a case-insensitive substring search over several sources. The
 * justSoft flag, fixed at construction, picks between searching only purchased icons and searching
 * devices plus three icon sources, with section header rows built into one mixed list. search
 * filters the deviceList held in memory, so device matches appear only after getDeviceList has
 * succeeded. search also saves the in-memory history, so loadSearchHistory should run first or the
 * stored history for this user is overwritten by whatever is in memory.
 */
package com.evratix.thinksnsplus.modules.home.productsearch;

import android.text.TextUtils;

import app.diag.soft.SoftDataManager;
import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.data.beans.BaseResult;
import com.renvenix.data.beans.DeviceInfo;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;
import com.evratix.baseproject.utils.CollectionUtils;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/****
 * 搜索
 */
public class ProductSearchPresenter extends BasePresenter2<ProductSearchContract.View> implements ProductSearchContract.Presenter {
    @Inject
    RemoteRepository dataRepository;
    /**
     * Replaced by getDeviceList on success and stays empty until then, so an earlier search
     * matches no devices.
     */
    private List<DeviceInfo> deviceList = new ArrayList<>();

    /**
     * Grows only through search, which stops adding at seven entries.
     */
    private List<String> searchHistory = new ArrayList<>();
    public SoftDataManager carIconHelper;
    /**
     * Read once at construction; used to query icons for this serial.
     */
    private String serialNo;
    /**
     * Appended to the preference key, so each user has a separate history.
     */
    private String userId;
    private boolean justSoft;

    public ProductSearchPresenter(ProductSearchContract.View rootView, boolean justSoft) {
        super(rootView);
        AppApplication.AppComponentHolder.getAppComponent().inject(this);
        carIconHelper = SoftDataManager.getInstance();
        serialNo = PreferenceHelper.getInstance(mContext).getString("serialNo");
        userId = PreferenceHelper.getInstance(mContext).getString("user_id");
        this.justSoft = justSoft;
    }


    @Override
    public void getDeviceList() {
        // Devices are never searched in justSoft mode, so the request is skipped.
        if (justSoft) return;
        mRootView.showCenterLoading("");
        // The request runs on the IO scheduler and its callbacks are delivered on the Android main
        // thread, where the view is updated.
        addSubscrebe(dataRepository.getDataApi().getDevices(1, "4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResult<List<DeviceInfo>>>() {

                    @Override
                    protected void onSuccess(BaseResult<List<DeviceInfo>> data) {
                        // A null result keeps the previous list.
                        if (data != null) {
                            deviceList = data.getData();
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Hides the loading indicator shown before the request.
                        mRootView.hideCenterLoading();
                    }
                }));
    }

    @Override
    public void search(String searchKey) {
        // A null or empty key is ignored: no history change and no view call.
        if (TextUtils.isEmpty(searchKey)) return;
        // Duplicates are not stored, and once seven keys are held new ones are not recorded,
        // though the search still runs.
        if (!searchHistory.contains(searchKey) && searchHistory.size() < 7) {
            searchHistory.add(searchKey);
            // The whole list is saved each time it grows.
            SharePreferenceUtils.saveObject(mContext, "product_search_history" + userId, searchHistory);
        }

        if (justSoft) {
            searchPurchasedIcons(searchKey);
        } else {
            searchAllSources(searchKey);
        }


    }

    // 搜索所有数据源
    private void searchAllSources(String searchKey) {

        // Every source is matched by lower-casing both sides, so the key "obd" matches a name
        // "OBD2 Scan".
        List<DeviceInfo> deviceList1 = new ArrayList<>();
        if (!CollectionUtils.isEmpty(deviceList)) {
            for (DeviceInfo deviceInfo : deviceList) {
                if (deviceInfo.getSoft_name().toLowerCase().contains(searchKey.toLowerCase())) {
                    deviceList1.add(deviceInfo);
                }
            }
        }
        // Icons returned for the serial number, filtered by name into resetIconList.
        List<CarIcon> allResetIcons = carIconHelper.queryCarIconsBySn(serialNo);
        List<CarIcon> resetIconList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(allResetIcons)) {
            for (CarIcon resetIcon : allResetIcons) {
                if (resetIcon.getName().toLowerCase().contains(searchKey.toLowerCase())) {
                    resetIconList.add(resetIcon);

                }
            }
        }
        // Cached icons from the same manager, filtered by name into carIcons.
        List<CarIcon> hmlIcons = carIconHelper.getCachedCarIcons();
        List<CarIcon> carIcons = new ArrayList<>();
        if (!CollectionUtils.isEmpty(hmlIcons)) {
            for (CarIcon carIcon : hmlIcons) {
                if (carIcon.getName().toLowerCase().contains(searchKey.toLowerCase())) {
                    carIcons.add(carIcon);
                }
            }
        }
        // The mixed list always starts with three headers of itmeType 1, 2 and 3, in that order; a
        // header is named "empty" when its section has no match.
        List<CarIcon> allCarIcons = new ArrayList<>();
        CarIcon resetHeader = new CarIcon();
        resetHeader.itmeType = 1;
        if (resetIconList.isEmpty()) {
            resetHeader.setName("empty");
        }
        allCarIcons.add(resetHeader);
        CarIcon deviceHeader = new CarIcon();
        deviceHeader.itmeType = 2;
        if (deviceList1.isEmpty()) {
            deviceHeader.setName("empty");
        }
        allCarIcons.add(deviceHeader);
        CarIcon HmlHeader = new CarIcon();
        HmlHeader.itmeType = 3;
        if (carIcons.isEmpty()) {
            HmlHeader.setName("empty");
        }
        allCarIcons.add(HmlHeader);
        // Filtered in place with iterator.remove, so non-matching entries are removed from the
        // returned list itself.
        List<CarIcon> carIcons1 = CarIconManager.getInstance(AppApplication.getContext()).queryCarIcons(serialNo);
        if (carIcons1 != null && carIcons1.size() > 0) {
            Iterator<CarIcon> iterator = carIcons1.iterator();
            while (iterator.hasNext()) {
                CarIcon carIcon = iterator.next();
                if (!carIcon.getName().toLowerCase().contains(searchKey.toLowerCase())) {
                    iterator.remove();
                }
            }
        }


        // When all four sources have no match, null is passed as the main list and no headers are
        // sent.
        if ((carIcons1 == null || carIcons1.isEmpty()) && deviceList1.isEmpty() && resetIconList.isEmpty() && carIcons.isEmpty()) {
            mRootView.showSearchContent(null, resetIconList, deviceList1, carIcons);
        } else {
            // Otherwise the headers are followed by the matches, or by one itmeType 0 item named
            // "empty"; for example a key matching only one device gives headers 1 and 3 named
            // "empty", header 2 unnamed, then the placeholder.
            if (carIcons1 == null || carIcons1.isEmpty()) {
                CarIcon emptyIcon = new CarIcon();
                emptyIcon.itmeType = 0;
                emptyIcon.setName("empty");
                allCarIcons.add(emptyIcon);
            } else {
                allCarIcons.addAll(carIcons1);
            }
            mRootView.showSearchContent(allCarIcons, resetIconList, deviceList1, carIcons);
        }
    }

    // 搜索已购买的车型数据
    private void searchPurchasedIcons(String searchKey) {
        // Keeps only icons whose name matches and whose getIsPurchased is exactly "1".
        List<CarIcon> allCarIcons = CarIconManager.getInstance(AppApplication.getContext()).getPurchasedCarIcons(serialNo);
        if (allCarIcons != null && allCarIcons.size() > 0) {
            Iterator<CarIcon> iterator = allCarIcons.iterator();
            while (iterator.hasNext()) {
                CarIcon carIcon = iterator.next();
                if (!carIcon.getName().toLowerCase().contains(searchKey.toLowerCase())) {
                    iterator.remove();
                } else if (!TextUtils.equals(carIcon.getIsPurchased(), "1")) {
                    iterator.remove();
                }
            }
        }
        // A null list, or one emptied by filtering, gives an all-null call; otherwise the matches
        // come with three empty lists.
        if ((allCarIcons == null || allCarIcons.isEmpty() || allCarIcons.size() == 0)) {
            mRootView.showSearchContent(null, null, null, null);
        } else {
            mRootView.showSearchContent(allCarIcons, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        }
    }

    @Override
    public List<String> loadSearchHistory() {
        // Replaces the in-memory list with the stored one for this user, via an unchecked cast;
        // nothing stored yields a new empty list.
        searchHistory = (List<String>) SharePreferenceUtils.getObject(mContext, "product_search_history" + userId);
        if (searchHistory == null) {
            searchHistory = new ArrayList<>();
        }
        return searchHistory;
    }

    @Override
    public List<String> getSearchHistory() {
        // Returns the live list, so a caller's changes affect what search later saves.
        return searchHistory;
    }

    @Override
    public void clearSearchHistory() {
        // Writes null under this user's key, then empties the in-memory list.
        SharePreferenceUtils.saveObject(mContext, "product_search_history" + userId, null);
        searchHistory.clear();
    }

    @Override
    public boolean isJustSoft() {
        return justSoft;
    }
}
