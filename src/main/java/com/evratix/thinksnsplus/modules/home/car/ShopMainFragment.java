/*
 * Builds the shop home screen as one vertical list whose rows are CarIcon entries tagged with an
 * item type: banner, maintenance software strip, device/product strip, an extra software strip and
 * the individual vehicle software rows. Data arrives from several sources (ads and products
 * through AdAndProductHelper, car icons through SoftDataManager and the CommonEvent bus), and each
 * source writes into shared fields such as bannerAdvertisings, productList, tcodeAdvertising,
 * activityAdvertising and serialNo that the adapter reads when rows are bound. The adapter is
 * often replaced wholesale: receiveEvent, rebuildCarIconAdapter and setUserVisibleHint each build
 * a fresh CarIconAdapter and re-add rows in a fixed order. Visibility work runs only when the
 * fragment is both resumed and user-visible.
 */
package com.evratix.thinksnsplus.modules.home.car;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenix.data.beans.AdBean;
import com.renvenix.data.beans.BaseResult;
import com.renvenix.diagnose.activity.shop.HmlSoftListActivity;
import com.renvenix.diagnose.activity.shop.NewPayActivity;
import com.renvenix.diagnose.activity.shop.ShopDeviceListActivity;
import com.renvenix.diagnose.activity.shop.ShopSoftListActivity;
import com.renvenix.diagnose.activity.shop.SoftDetailActivity;
import com.renvenix.diagnose.activity.serialnumber.SnListActivity;
import com.renvenix.diagnose.module.dao.ShoppingCarDao;
import com.renvenix.diagnose.module.diagnose.model.CarIconData;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.us.evtavo.R;
import com.yalantis.ucrop.util.ScreenUtils;
import com.youth.banner.Banner;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.baseproject.impl.imageloader.glide.transformation.GlideStokeTransform;
import com.evratix.baseproject.impl.imageloader.glide.transformation.RoundedCornersTransformation;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.baseproject.utils.CollectionUtils;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.baseproject.utils.SpannableStringUtil;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.utils.MLog;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.common.utils.StatusBarUtils;
import com.evratix.common.utils.ToastUtils;
import com.evratix.thinksnsplus.SnRegsterDialog;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.home.productsearch.ProductSearchActivity;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.evratix.thinksnsplus.utils.AdAndProductHelper;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.utils.SafeRenewUtil;
import com.evratix.thinksnsplus.utils.ShopMainBannerLoader;
import com.evratix.thinksnsplus.widget.popwindow.IsNewMiniNotBuyCarShowClickResetDialog;

import diagnose.cloud.CloudRepository;
import com.renvenix.framework.cache.PreferenceHelper;
import app.core.link.ConnectionManager;
import app.vin.store.ProDbManager;
import com.renvenix.diagnose.module.icon.CarIconManager;
import app.diag.datastream.DeviceTypeUtils;
import app.diag.datastream.LocationPermissionHelper;
import app.diagnose.manager.DiagnoseManager;
import app.devicelist.DiagLauncher;
import app.config2.DiagnoseUtils;
import app.config2.FileUtils2;
import app.config2.StringUtils2;
import app.dialog.DiagDialog;
import app.diag.soft.SoftDataManager;
import app.di.component.BaseSubscriber;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;

/**
 * 商城首页
 */
public class ShopMainFragment extends TSFragment {
    /**
     * These values do several jobs. They are the adapter item types (1 maintenance strip, 2
     * banner, 3 devices, 4 extra software strip), the ad type codes passed to getAdvertingByType
     * (1 banner, 2 launch image, 4 activity, 5 tcode) and some intent "flag" extras, so the same
     * number can mean different things depending on where it is used.
     */
    private static int constantOne = 1;
    private static int constantTwo = 2;
    private static int constantThree = 3;
    private static int constantFour = 4;
    private static int constantFive = 5;
    private static int constantSix = 6;
    @BindView(R.id.ll_top)
    public LinearLayout mLLTop;
    @BindView(com.zenmeno.core.R.id.vp_fragment)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.shop_car)
    public RelativeLayout shopCar;
    @BindView(R.id.bage_view)
    public TextView bageViewCart;
    @BindView(R.id.fragment_diagnose_title)
    public TextView fragmentDiagnoseTitle;
    @Inject
    public CloudRepository shopApi;
    /**
     * Three backgrounds for the first-letter badge on software rows; convert picks index 0, 1 or 2
     * from the first character of the name.
     */
    public int[] letterBackgrounds = {com.fenrerix.video.R.drawable.bg_red, com.fenrerix.video.R.drawable.bg_orange, com.fenrerix.video.R.drawable.bg_blue};
    private Banner bannerView;
    private ImageView advertImageView;
    /**
     * Holds the type-1 banner ads between loading and binding. The banner row (item type 2) reads
     * this list whenever it is bound, so it must be filled before that row binds to show anything.
     */
    private List<AdBean.Advertising> bannerAdvertisings = new ArrayList<>();
    private boolean isFirstVisible = true;
    private List<CarIcon> carIconList;
    /**
     * Filled with ten empty strings in onCreate.
     */
    private List<String> emptyList = new ArrayList<>();
    /**
     * Last product list received; the device row binds it when it is created, and loadProductList
     * pushes later results into whichever device adapter exists.
     */
    private List<AdBean.Product> productList = new ArrayList<>();
    public SoftDataManager carIconLogic;
    private List<CarIcon> hmlSoftList;
    private List<CarIcon> maintenanceSoftList;
    /**
     * Data from the last successful CommonEvent; its first element is cast to the car icon list
     * when the adapter is rebuilt.
     */
    private Pair eventPair;
    /**
     * Selected area tab, 0 = all, 1 = USA, 2 = Europe, 3 = Asia. It is set by the radio group and
     * reset to 0 by every incoming CommonEvent.
     */
    private int areaIndex;
    /**
     * Set in onResume and cleared in onPause. setUserVisibleHint combines it with the visible flag
     * so that reload work runs only when both are true.
     */
    private boolean isResumed = false;
    private boolean isUserVisible;

    private RecyclerView headRecyclerView;
    private RecyclerView deviceRecyclerView;

    /**
     * Ads shown in the two header slots; updateHeaderAds lays out the header from which of these
     * are non-null.
     */
    public AdBean.Advertising tcodeAdvertising;
    public AdBean.Advertising activityAdvertising;
    public CarIcon carIcon;
    /**
     * One header view that is reused across adapter rebuilds; updateHeaderAds detaches it from any
     * previous parent before adding it again.
     */
    private View headerView;
    private Random random;

    /**
     * Created when a phone-layout device row binds; loadProductList pushes new products into it
     * only after it exists.
     */
    public DeviceAdapter deviceAdapter;
    public com.renvenix.diagnose.activity.shop.adapter.DeviceAdapter shopDeviceAdapter;
    /**
     * Cached device serial number. Most entry points re-read it from PreferenceHelper under the
     * key "serialNo" before use, so it follows the stored value.
     */
    private String serialNo;


    /**
     * 初始化页面数据
     */
    @Override
    public void initView(View rootView) {
        // Injection fills shopApi, which every ad, product and registration call below depends on,
        // so it has to run first.
        AppApplication.AppComponentHolder.getAppComponent().inject(this);

        StatusBarUtils.setDarkMode(getActivity());

        initRecyclerAndRefresh();
        // The header is inflated with the list's parent only to resolve layout params;
        // attachToRoot is false because the adapter attaches it later as a header view.
        headerView = getLayoutInflater().inflate(R.layout.head_thinkstore_top, (ViewGroup) mRecyclerView.getParent(), false);
        headerView.setPadding((int) getResources().getDimension(com.fenrerix.video.R.dimen.dp_17), 0, (int) getResources().getDimension(com.fenrerix.video.R.dimen.dp_17), 0);
        CarIconAdapter carIconAdapter = new CarIconAdapter();
        mRecyclerView.setAdapter(carIconAdapter);
        //轮播图
        CarIcon pictures = new CarIcon();
        // Initial rows, in order: banner (type 2), then device strip (type 3). Software rows are
        // not added here; they arrive when receiveEvent or setUserVisibleHint rebuilds the
        // adapter.
        pictures.itmeType = constantTwo;
        carIconAdapter.addData(pictures);
        //电子设备
        CarIcon carDevice = new CarIcon();
        carDevice.itmeType = constantThree;
        carIconAdapter.addData(carDevice);
        // Products may arrive before the device row binds; in that case the adapters are still
        // null and the device row picks up productList when it binds.
        loadProductList();
        //加载广告
        loadAdvertisements(false);
        // After a 500 ms delay on the main looper, car icons are requested from the server through
        // loadAndPostCars rather than read from the local cache.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateLogicForSerial(true);
            }
        }, 500);
        // Because the screen is immersive, the top bar is pushed down by the status bar height so
        // it does not sit under the system icons.
        mLLTop.setPadding(0, getStatusBarHeight(), 0, 0);
    }

    /**
     * 过滤车标列表（按地区）
     */
    private void filterCarIconsByArea(String areaType) {
        // The method works only on a CarIconAdapter, because it relies on item type 0 marking the
        // per-vehicle software rows.
        if (mRecyclerView.getAdapter() == null) {
            return;
        }
        if (!(mRecyclerView.getAdapter() instanceof CarIconAdapter)) {
            return;
        }
        CarIconAdapter carIconAdapter = (CarIconAdapter) mRecyclerView.getAdapter();
        // Every type-0 row is removed and the section rows (banner, device and similar) are kept,
        // so the filtered list can be appended after them.
        Iterator<CarIcon> iterator = carIconAdapter.getData().iterator();
        while (iterator.hasNext()) {
            CarIcon carIcon = iterator.next();
            if (carIcon.itmeType == 0) {
                iterator.remove();
            }
        }
        // Filtering starts from the full carIconList field each time, not from the rows currently
        // shown, so switching from USA to Asia does not compound filters.
        List<CarIcon> carIconList = SoftDataManager.getInstance().filterByArea(this.carIconList, areaType) ;
        // When the area has no software, one blank CarIcon is added instead of nothing. convert
        // hides the card of an item whose id is null, but still binds that row's area selector.
        if (carIconList != null && carIconList.size() == 0) {
            CarIcon emptyIcon = new CarIcon();
            carIconAdapter.addData(emptyIcon);
        } else {
            carIconAdapter.addData(carIconList);
        }
        // notifyDataSetChanged is called once after the bulk edits, because the iterator removals
        // above do not notify the adapter.
        carIconAdapter.notifyDataSetChanged();
    }

    /**
     * 移除TPMS车标
     */
    private void removeTpmsCarIcons() {
        // Drops every entry whose package id is exactly "TPMS" from carIconList in place. All
        // rebuild paths call this before sorting and adding the list, so TPMS never shows as a
        // shop row.
        if (carIconList != null && carIconList.size() > 0) {
            Iterator<CarIcon> iterator = carIconList.iterator();//过滤TPMS
            while (iterator.hasNext()) {
                CarIcon carIcon = iterator.next();
                if ("TPMS".equals(carIcon.getSoftPackageId())) {
                    iterator.remove();
                }
            }
        }
    }

    private boolean isCarIconListEmpty() {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        // A missing adapter counts as empty, so setUserVisibleHint then rebuilds the list from
        // scratch.
        return adapter == null || adapter.getItemCount() == 0;
    }

    /**
     * 软件注册检验
     */
    private void checkSoftwareRegistration() {

        String language = DiagnoseUtils.getLanguageCode(getActivity());
        shopApi.getAllowedSofts(serialNo, language).subscribeOn(Schedulers.io());
        // Only the car icon data request and the soft status request are zipped. The result is a
        // Pair whose first element is the CarIconData and whose second is the raw status result;
        // zip emits once both have answered.
        Observable<BaseResult<CarIconData>> observable1 = shopApi.getCarIconData(serialNo).subscribeOn(Schedulers.io());
        shopApi.getConfAllowSofts().subscribeOn(Schedulers.io());

        //周期软件状态
        Observable.zip(observable1, shopApi.getSoftApi().getSoftStatus(serialNo).subscribeOn(Schedulers.io()), (baseResultCarIcon, baseResultAllowed) -> {
            return Pair.create(baseResultCarIcon.getData(), baseResultAllowed);
        }).compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Pair>() {
                    @Override
                    public void onSuccess(Pair resultdata) {
                        // bindToLifecycle ends the stream with the fragment's lifecycle, and
                        // results are delivered on the main thread so the dialog can be shown
                        // directly.
                        if (resultdata != null) {
                            CarIconData carIconData = (CarIconData) resultdata.first;
                            // The number of selectable programs is model_select_number plus
                            // reset_select_number; for example 2 + 1 gives 3, which is formatted
                            // into the choose_soft message. With null data or a total of 0, no
                            // dialog is shown.
                            int maxCount = 0;
                            if (carIconData != null)
                                maxCount = carIconData.getModel_select_number() + carIconData.getReset_select_number();
                            if (maxCount > 0) {
                                String msg = getString(com.fenrerix.video.R.string.choose_soft, maxCount);
                                int finalMaxCount = maxCount;
                                // The dialog runs in mode 3. Only a callback flag of 2 opens the
                                // soft list, with flag 6, the computed maximum, the full
                                // CarIconData and snType 0, so the list screen can cap how many
                                // programs the user picks.
                                SnRegsterDialog snRegsterDialog = new SnRegsterDialog(mActivity, 3, new SnRegsterDialog.OnSnRegisterListener() {
                                    @Override
                                    public void onSnRegister(int flag) {
                                        if (flag == 2) {
                                            startActivity(new Intent(mActivity, ShopSoftListActivity.class).putExtra("flag", 6)
                                                    .putExtra("max", finalMaxCount)
                                                    .putExtra("confAllowSoftDiagResult", carIconData)
                                                    .putExtra("snType", 0));
                                        }
                                    }
                                });
                                snRegsterDialog.showMessage(msg);
                                snRegsterDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The center loading indicator is hidden on completion, not on success, so
                        // it also closes when the result was null.
                        hideCenterLoading();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        // The disposable is also registered with the fragment's subscription list
                        // in addition to the BaseSubscriber bookkeeping.
                        addSubscrebe(d);
                    }

                });
    }


    /**
     * 加载轮播图等广告数据
     */
    private void loadAdvertisements(boolean refresh) {

        // Fetches the ad config, caching or refreshing depending on refresh, then splits it by
        // type: 1 goes to the banner, 5 to the tcode slot and 4 to the activity slot. The spinner
        // is stopped on both success and failure.
        AdAndProductHelper.INSTANCE.getRefreshAll(shopApi, refresh, new AdAndProductHelper.AdConfigListener<AdBean>() {
            @Override
            public void onSuccess(AdBean config) {
                if (config != null) {
                    // The banner list is replaced in place rather than reassigned, so the list the
                    // banner row reads stays the same object. The banner restarts immediately only
                    // if its view has already been bound and there is at least one image.
                    List<AdBean.Advertising> advertistingByTypes = AdAndProductHelper.INSTANCE.getAdvertingByType(constantOne, config.getAdvertising());
                    if (advertistingByTypes != null && bannerAdvertisings != null) {
                        bannerAdvertisings.clear();
                        bannerAdvertisings.addAll(advertistingByTypes);
                        if (bannerView != null) {
                            if (advertistingByTypes.size() > 0) {
                                bannerView.setImages(advertistingByTypes)
                                        .setImageLoader(new ShopMainBannerLoader()).start();
                            }
                        }
                    }
                    // Only the first ad of each type is kept for the header slots.
                    List<AdBean.Advertising> tcodeAdvertisings = AdAndProductHelper.INSTANCE.getAdvertingByType(constantFive, config.getAdvertising());
                    if (tcodeAdvertisings != null && tcodeAdvertisings.size() > 0) {
                        tcodeAdvertising = tcodeAdvertisings.get(0);
                    } else {
                        tcodeAdvertising = null;
                    }

                    // When there is no activity ad, the first tcode ad moves into the activity
                    // slot and the tcode slot is cleared. For example, zero type-4 ads and two
                    // type-5 ads leave activity = first type-5 ad and tcode = null, so the header
                    // shows one wide activity banner.
                    List<AdBean.Advertising> activityAdvertisings = AdAndProductHelper.INSTANCE.getAdvertingByType(constantFour, config.getAdvertising());
                    if (activityAdvertisings != null && activityAdvertisings.size() > 0) {
                        activityAdvertising = activityAdvertisings.get(0);
                    } else {
                        if (tcodeAdvertisings != null && tcodeAdvertisings.size() > 0) {
                            activityAdvertising = tcodeAdvertisings.get(0);
                            tcodeAdvertising = null;
                        } else {
                            activityAdvertising = null;
                        }
                    }
                    // Rows are only rebound here; the header slots are laid out again only when
                    // updateHeaderAds runs, which the rebuild paths do.
                    CarIconAdapter adapter = ((CarIconAdapter) mRecyclerView.getAdapter());
                    adapter.notifyDataSetChanged();
                }
                // Runs even when config is null, so a pull-to-refresh never leaves the spinner
                // stuck after this call returns.
                mSwipeRefreshLayout.setRefreshing(false);
                Log.e("qdd", "getBannerListData: setRefreshing false");
            }

            @Override
            public void onFail(@NotNull String errorMsg, int errorCode) {
                mSwipeRefreshLayout.setRefreshing(false);
                Log.e("qdd", "getBannerListData:  onFail setRefreshing false");
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void onSubscribe(@NotNull Disposable disposable) {
                addSubscrebe(disposable);
            }
        });

    }

    private void loadProductList() {
        // Fetches products and routes them to the grid adapter on pads or to the horizontal
        // adapter on phones. If the device row has not bound yet, the list stays in productList
        // for that row to use later.
        AdAndProductHelper.INSTANCE.getProductList(shopApi, new AdAndProductHelper.ProductListener() {
            @Override
            public void onSuccess(List<? extends AdBean.Product> bean) {
                productList = (List<AdBean.Product>) bean;
                if (productList != null) {
                    // On pads an empty result clears the grid. On phones an empty result leaves
                    // the old items and only removes footer views.
                    if (isPadDevice()) {
                        if (shopDeviceAdapter != null) {
                            if (productList != null && productList.size() > 0) {
                                shopDeviceAdapter.setNewData(productList);
                            } else {
                                shopDeviceAdapter.setNewData(new ArrayList<>());
                            }
                        }
                    } else {
                        if (deviceAdapter != null) {

                            if (productList != null && productList.size() > 0) {
                                deviceAdapter.setNewData(productList);
                            } else {
                                deviceAdapter.removeAllFooterView();
                            }

                        }
                    }
                }
                Log.e("qdd", "getDeviceListData:   setRefreshing false");
                // The spinner is cleared here as well, because pull-to-refresh ends by reloading
                // products.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFail(@NotNull String errorMsg, int errorCode) {
                Log.e("qdd", "getDeviceListData:onFail   setRefreshing false");
                mSwipeRefreshLayout.setRefreshing(false);
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void onSubscribe(@NotNull Disposable disposable) {
                addSubscrebe(disposable);
            }
        });

    }

    /**
     * 初始化列表和下拉刷新
     */
    private void initRecyclerAndRefresh() {
        if (mRecyclerView != null) {
            setupRecyclerView(mRecyclerView, new LinearLayoutManager(getActivity()));
        }
        // The refresh indicator can scale and moves from 20 px above the top to 100 px down. A
        // pull has to travel 300 px before a refresh fires.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, 100);
        mSwipeRefreshLayout.setDistanceToTriggerSync(300);
        mSwipeRefreshLayout.setColorSchemeResources(com.fenrerix.video.R.color.themeColor);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull re-reads the serial, asks SoftDataManager to reload every car, and
                // reloads products. The software rows are rebuilt when the resulting event reaches
                // receiveEvent.
                serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
                carIconLogic.loadAllCars(serialNo);
                loadCarIconsData(true);
            }
        });
        mSwipeRefreshLayout.setNestedScrollingEnabled(true);
    }

    /**
     * 设备类型判定
     */
    private boolean isPadDevice() {
        // Pads get the two-column product grid and skip the per-vehicle software rows that phones
        // show.
        return DeviceTypeUtils.isThinkDriver();
    }

    /**
     * 广告条活动的点击事件
     */
    private void onAdActivityClicked(final String imageUrl, View v) {
        StatisticsUtils.click("key_activity_ad");
        String sn = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        // Without a stored serial the user is asked to register first. With one, the activity ad's
        // link opens with the cached serialNo field and the ad's route type. The imageUrl argument
        // only decides whether the click does anything.
        if (StringUtils2.isEmpty(sn)) {
            showSnRegisterDialog();
        } else {
            if (!TextUtils.isEmpty(imageUrl)) {
                String adActivityLinkUrl = activityAdvertising.getUrl();
                CustomWEBActivity.launchWithSerial(getActivity(), adActivityLinkUrl, serialNo, activityAdvertising.getRoute_type());
            }
        }
    }

    private void updateLogicForSerial(boolean isNeedServer) {
        // The cached serial is kept when present and read from preferences only when empty.
        // isNeedServer chooses between a server load that posts its result and a local-only read.
        if (TextUtils.isEmpty(serialNo)) {
            serialNo = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
        }
        if (isNeedServer) {
            carIconLogic.loadAndPostCars(serialNo);
        } else {
            carIconLogic.loadCarIconsLocal(serialNo);
        }
    }

    /**
     * 获取序列号后的设备车标列表重建
     */

    private void rebuildCarIconAdapter() {
        // Rebuild used when the ad refresh in receiveEvent fails. It builds a new adapter with no
        // banner row, adding the maintenance strip only if cached software exists for this serial,
        // then the device strip, the extra strip for isSnPrefix98886 devices and the sorted
        // software rows on phones.
        serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        mSwipeRefreshLayout.setRefreshing(false);
        Log.e("qdd", "refreshAdError: setRefreshing false");
        CarIconAdapter carIconAdapter = new CarIconAdapter();
        mRecyclerView.setAdapter(carIconAdapter);

        // eventPair must already be set by receiveEvent; its first element is taken as the full
        // car icon list that area filtering later starts from.
        carIconList = (List<CarIcon>) eventPair.first;
        removeTpmsCarIcons();
        List<CarIcon> cacheList = SoftDataManager.getInstance().queryCarIconsBySn(serialNo);
        CarIcon carIconContainImag = new CarIcon();
        carIconContainImag.itmeType = constantOne;
        //如果内置软件列表下没有可用的软件，则无需加载软件List
        if (cacheList != null && cacheList.size() > 0) {
            // The maintenance strip is added only if queryCarIconsBySn returns at least one entry
            // for this serial; an empty or null result leaves the strip out entirely.
            carIconAdapter.addData(carIconContainImag);
        }

        //电子设备
        CarIcon carDevice = new CarIcon();
        carDevice.itmeType = constantThree;
        carIconAdapter.addData(carDevice);

        if (DeviceTypeUtils.isSnPrefix98886()) {
            CarIcon mini = new CarIcon();
            mini.itmeType = constantFour;
            carIconAdapter.addData(mini);
        }

        if (carIconList != null && !isPadDevice()) {
            // Sorts in place by hot value, highest first: entity2 - entity1 makes a value of 1
            // come before 0. Collections.sort is stable, so entries with equal values keep their
            // server order.
            Collections.sort(carIconList, new Comparator<CarIcon>() {
                @Override
                public int compare(CarIcon entity1, CarIcon entity2) {
                    MLog.e("qdd", "entity1 + " + entity1.isHotModel() + entity1.getSoftPackageId() + " entity2" + entity2.isHotModel() + entity2.getSoftPackageId());
                    return entity2.isHotModel() - entity1.isHotModel();
                }
            });
            carIconAdapter.addData(carIconList);
        }
        // The header is laid out from whatever tcode and activity ads were last stored, and
        // products are reloaded into the new device row.
        updateHeaderAds(carIconAdapter);
        loadCarIconsData(false);
    }

    /**
     * 加载软件
     */
    private void loadCarIconsData(boolean needUpdate) {
        // Both branches call loadProductList, so pads and phones reload the same product list;
        // needUpdate does not change the path.
        if (isPadDevice()) {
            loadProductList();
        } else {
            loadProductList();
        }
    }

    private void bindActivityAd(ImageView ivActivities) {
        // The activity image binds only when the ad has at least one image. The first image gets
        // 16 px rounded corners and shows the default shape while loading or on error.
        if (activityAdvertising != null && activityAdvertising.getImg() != null && activityAdvertising.getImg().size() > 0) {
            String url = (String) activityAdvertising.getImg().get(0);
            // buildImageRequest picks a GIF or a static request from the URL, and the transform
            // and caching are applied the same way to both.
            RequestBuilder<? extends Drawable> builder = buildImageRequest(url)
                    .transform(new RoundedCornersTransformation(BaseApplication.getContext(), 16, 0, RoundedCornersTransformation.CornerType.ALL));
            builder.placeholder(com.zenmeno.core.R.drawable.shape_default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(com.zenmeno.core.R.drawable.shape_default_image)
                    .into(ivActivities);
            // The click handler receives the bound URL, so onAdActivityClicked sees the image the
            // user actually tapped.
            ivActivities.setOnClickListener(v -> onAdActivityClicked(url, v));
        }
    }

    /**
     * Shared setup for the main list and every nested strip: variable-size items, a view cache of
     * 10 off-screen items, a high-quality drawing cache and the default item animator.
     */
    private void setupRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemViewCacheSize(10);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Mirrors bindActivityAd for the tcode slot. The click handler checks the image list again at
     * click time, because tcodeAdvertising can be replaced by a later ad load after binding.
     */
    private void bindTcodeAd(ImageView ivTocde) {
        if (tcodeAdvertising != null && tcodeAdvertising.getImg() != null && tcodeAdvertising.getImg().size() > 0) {
            String url = (String) tcodeAdvertising.getImg().get(0);
            RequestBuilder<? extends Drawable> builder = buildImageRequest(url)
                    .transform(new RoundedCornersTransformation(BaseApplication.getContext(), 16, 0, RoundedCornersTransformation.CornerType.ALL));
            builder.placeholder(com.zenmeno.core.R.drawable.shape_default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(com.zenmeno.core.R.drawable.shape_default_image)
                    .into(ivTocde);
            ivTocde.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                if (!CollectionUtils.isEmpty(tcodeAdvertising.getImg())) {
                    StatisticsUtils.click("key_tcode_ad");
                    CustomWEBActivity.launchWithSerial(getActivity(), tcodeAdvertising.getUrl(), serialNo, tcodeAdvertising.getRoute_type());
                }
            }
        });
        }
    }

    /**
     * GIF URLs load as animated GIFs. Other URLs load normally, with a 0.2 thumbnail request that
     * shows a 20%-size preview while the full image arrives.
     */
    private RequestBuilder<? extends Drawable> buildImageRequest(String url) {
        return ImageUtils.isGif(url)
                ? Glide.with(requireContext()).asGif().load(url)
                : Glide.with(requireContext()).load(url).thumbnail(0.2f);
    }


    /**
     * 公共点击事件
     */
    @OnClick({R.id.btn_search, R.id.shop_car, R.id.advert_image})
    public void onViewClicked(View v) {
        // The search and cart buttons ignore rapid repeat taps through FastClickUtil. The cart
        // opens SoftDetailActivity with flag 2.
        switch (v.getId()) {
            case R.id.btn_search:
                if (FastClickUtil.isFastClick())
                    return;
                startActivity(new Intent(getActivity(), ProductSearchActivity.class));
                break;
            case R.id.shop_car:

                if (FastClickUtil.isFastClick())
                    return;
                startActivity(new Intent(getActivity(), SoftDetailActivity.class).putExtra("flag", constantTwo));
                break;
            default:

        }
    }

    //刷新商城车标列表
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        // Type 147 re-reads the serial and reloads every car plus products. It is not part of the
        // isSuccessful branch, so it runs whatever the event's success state.
        if (event.getEventType() == 147) {
            serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
            carIconLogic.loadAllCars(serialNo);

            loadCarIconsData(true);
            MLog.e("weq", "商城列表刷新");
        }
        // Any event resets the area tab to "all", so the next rebuild binds with the all-areas
        // button checked.
        areaIndex = 0;
        if (event.isSuccessful()) {

            serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
            Log.e("qdd", "receiveEvent: setRefreshing false");
            mSwipeRefreshLayout.setRefreshing(false);
            // Successful events must carry a Pair; without one nothing is rebuilt, though the
            // spinner has already been stopped above.
            eventPair = (Pair) event.getData();
            if (eventPair == null) {
                return;
            }
            // Only type 129 rebuilds the list. It first forces an ad refresh so the banner, header
            // slots and launch image match the new car data, and falls back to
            // rebuildCarIconAdapter if ads fail.
            if (event.getEventType() == 129) {

                AdAndProductHelper.INSTANCE.getRefreshAll(shopApi, true, new AdAndProductHelper.AdConfigListener<AdBean>() {
                    @Override
                    public void onSuccess(AdBean adBean) {
                        // Rows are added to a brand-new adapter in a fixed order: optional banner,
                        // maintenance strip on phones, device strip, the extra strip on qualifying
                        // phones, then the sorted software rows.
                        CarIconAdapter carIconAdapter = new CarIconAdapter();
                        mRecyclerView.setAdapter(carIconAdapter);
                        carIconList = (List<CarIcon>) eventPair.first;
                        removeTpmsCarIcons();
                        List<CarIcon> cacheList = SoftDataManager.getInstance().queryCarIconsBySn(serialNo);
                        List<AdBean.Advertising> advertistingByType1 = AdAndProductHelper.INSTANCE.getAdvertingByType(constantOne, adBean == null ? null : adBean.getAdvertising());
                        // The banner row is added only when at least one type-1 ad exists. Unlike
                        // loadAdvertisements, a missing config here removes the banner row instead
                        // of keeping an empty one.
                        if (adBean != null && advertistingByType1 != null && advertistingByType1.size() > 0) {
                            bannerAdvertisings.clear();
                            bannerAdvertisings.addAll(advertistingByType1);
                            //轮播图
                            CarIcon pictures = new CarIcon();
                            pictures.itmeType = constantTwo;
                            carIconAdapter.addData(pictures);
                        }


                        // Pads never get the maintenance strip on this path; phones get it only if
                        // this serial has cached software.
                        if (!isPadDevice()) {
                            CarIcon carIconContainImag = new CarIcon();
                            carIconContainImag.itmeType = constantOne;
                            //如果内置软件列表下没有可用的软件，则无需加载软件List
                            if (cacheList != null && cacheList.size() > 0) {
                                carIconAdapter.addData(carIconContainImag);
                            }
                        }

                        // Same slot choice as loadAdvertisements. The first type-5 ad fills tcode
                        // and the first type-4 ad fills activity, and with no type-4 ad the tcode
                        // ad moves to the activity slot.
                        List<AdBean.Advertising> tcodeAdvertisings = AdAndProductHelper.INSTANCE.getAdvertingByType(constantFive, adBean == null ? null : adBean.getAdvertising());
                        if (adBean != null && tcodeAdvertisings != null && tcodeAdvertisings.size() > 0) {
                            tcodeAdvertising = tcodeAdvertisings.get(0);
                        } else {
                            tcodeAdvertising = null;
                        }

                        List<AdBean.Advertising> activityAdvertisings = AdAndProductHelper.INSTANCE.getAdvertingByType(constantFour, adBean == null ? null : adBean.getAdvertising());
                        if (adBean != null && activityAdvertisings != null && activityAdvertisings.size() > 0) {
                            activityAdvertising = activityAdvertisings.get(0);
                        } else {
                            if (adBean != null && tcodeAdvertisings != null && tcodeAdvertisings.size() > 0) {
                                activityAdvertising = tcodeAdvertisings.get(0);
                                tcodeAdvertising = null;
                            } else {
                                activityAdvertising = null;
                            }
                        }
                        // Type-2 ads drive the launch image. If one exists with an image, that
                        // image is downloaded as a file through Glide and saved; otherwise any
                        // saved launch image file is removed.
                        List<AdBean.Advertising> launchAdvertistings = AdAndProductHelper.INSTANCE.getAdvertingByType(constantTwo, adBean == null ? null : adBean.getAdvertising());

                        if (adBean != null && launchAdvertistings != null && launchAdvertistings.size() > 0) {
                            AdBean.Advertising advertising = launchAdvertistings.get(0);
                            if (advertising != null && advertising.getImg() != null && advertising.getImg().size() > 0) {
                                String url = (String) advertising.getImg().get(0);
                                // A CustomTarget receives the downloaded File instead of a view;
                                // onLoadCleared holds no reference, so it has nothing to release.
                                Glide.with(requireContext()).asFile().load(url).into(new CustomTarget<File>() {
                                    @Override
                                    public void onResourceReady(File resource, Transition<? super File> transition) {
                                        AdAndProductHelper.INSTANCE.saveLaunchImage(resource);

                                    }

                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {

                                    }
                                });
                            }
                        } else {
                            AdAndProductHelper.INSTANCE.removeLaunchImageFile();
                        }

                        //电子设备
                        CarIcon carDevice = new CarIcon();
                        // The device strip is always present, after the banner and maintenance
                        // rows and before the software rows.
                        carDevice.itmeType = constantThree;
                        carIconAdapter.addData(carDevice);

                        // The extra software strip (type 4) is shown only on phones whose serial
                        // passes isSnPrefix98886.
                        if (!isPadDevice()) {

                            if (DeviceTypeUtils.isSnPrefix98886()) {
                                CarIcon mini = new CarIcon();
                                mini.itmeType = constantFour;
                                carIconAdapter.addData(mini);
                            }
                        }


                        // Software rows are sorted with the same hot-first order as
                        // rebuildCarIconAdapter, and are added only on phones.
                        if (carIconList != null && !isPadDevice()) {

                            Collections.sort(carIconList, new Comparator<CarIcon>() {
                                @Override
                                public int compare(CarIcon entity1, CarIcon entity2) {
                                    return entity2.isHotModel() - entity1.isHotModel();
                                }
                            });
                            carIconAdapter.addData(carIconList);
                        }
                        // The header is attached last, after the ad slot fields have been set
                        // above.
                        updateHeaderAds(carIconAdapter);
                    }

                    @Override
                    public void onFail(@NotNull String errorMsg, int errorCode) {
                        // On ad failure the list is still rebuilt from eventPair, but without the
                        // banner and with the ad slots as they were before.
                        rebuildCarIconAdapter();
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable disposable) {
                        addSubscrebe(disposable);
                    }
                });

            }
        }
    }

    public void updateHeaderAds(CarIconAdapter carIconAdapter) {
        // With neither ad present the header is removed. Any exception from that removal is
        // swallowed so an adapter without a header does not break the rebuild.
        if (tcodeAdvertising == null && activityAdvertising == null) {
            try {
                carIconAdapter.removeAllHeaderView();
            } catch (Exception e) {
            }
            return;
        }
        //活动和tcode条图
        if (carIconAdapter != null) {
            try {
                if (headerView != null) {
                    // A view can have only one parent. headerView may still sit in the previous
                    // adapter's header layout, so it is detached before adding it to the new
                    // adapter; otherwise addHeaderView would fail on a view that already has a
                    // parent.
                    ViewGroup parent = (ViewGroup) headerView.getParent();
                    if (parent != null) {
                        parent.removeAllViews();
                    }
                    carIconAdapter.addHeaderView(headerView);
                }
            } catch (Exception exception) {
                MLog.e("ad header", exception.toString());
            }
            // These lookups run even when the add above failed, because headerView itself is still
            // present.
            View llActivity = headerView.findViewById(R.id.rl_activity);
            View llTokde = headerView.findViewById(R.id.rl_tcode);
            ImageView ivTocde = headerView.findViewById(R.id.iv_tcode);
            // With both ads, the two slots share one row. Each slot's width is the screen width
            // minus the two dp_17 side paddings and the dp_5 gap, halved.
            if (activityAdvertising != null && tcodeAdvertising != null) {
                llActivity.setVisibility(View.VISIBLE);
                llTokde.setVisibility(View.VISIBLE);
                bindActivityAd((ImageView) headerView.findViewById(R.id.iv_activity));
                //TCODE
                int tocdeWidth = (int) ((ScreenUtils.getScreenWidth(requireContext()) - getResources().getDimension(com.fenrerix.video.R.dimen.dp_17) * 2f - getResources().getDimension(com.fenrerix.video.R.dimen.dp_5)) / 2f);
                // Height keeps a 2.12:1 ratio. For example, with a 1080 px screen where dp_17 = 51
                // px and dp_5 = 15 px, width is (1080 - 102 - 15) / 2 = 481 and height is 481 /
                // 2.12 = 226 after truncation.
                int tocdeHeight = (int) (tocdeWidth / 2.12f);
                LinearLayout.LayoutParams activityParam = (LinearLayout.LayoutParams) llActivity.getLayoutParams();
                activityParam.height = tocdeHeight;
                activityParam.rightMargin = (int) getResources().getDimension(com.fenrerix.video.R.dimen.dp_5);
                llActivity.setLayoutParams(activityParam);
                ViewGroup.LayoutParams tcoodParam = llTokde.getLayoutParams();
                tcoodParam.height = tocdeHeight;
                llTokde.setLayoutParams(tcoodParam);
                bindTcodeAd(ivTocde);

            } else if (tcodeAdvertising != null) {
                llActivity.setVisibility(View.GONE);
                // A single ad takes the full width between the paddings at a 4.44:1 ratio; for
                // example (1080 - 102) = 978 px wide gives a height of 978 / 4.44 = 220 px.
                int tocdeWidth = (int) (ScreenUtils.getScreenWidth(requireContext()) - getResources().getDimension(com.fenrerix.video.R.dimen.dp_17) * 2f);
                int tocdeHeight = (int) (tocdeWidth / 4.44f);
                ViewGroup.LayoutParams tcoodParam = llTokde.getLayoutParams();
                tcoodParam.height = tocdeHeight;
                llTokde.setLayoutParams(tcoodParam);
                bindTcodeAd(ivTocde);
            } else if (activityAdvertising != null) {
                llTokde.setVisibility(View.GONE);
                llActivity.setVisibility(View.VISIBLE);
                // Same full-width sizing as the tcode-only case. The tcode slot is hidden and the
                // activity slot is made visible explicitly.
                int tocdeWidth = (int) (ScreenUtils.getScreenWidth(requireContext()) - getResources().getDimension(com.fenrerix.video.R.dimen.dp_17) * 2f);
                int tocdeHeight = (int) (tocdeWidth / 4.44f);
                ViewGroup.LayoutParams activityParam = llActivity.getLayoutParams();
                activityParam.height = tocdeHeight;
                llActivity.setLayoutParams(activityParam);
                bindActivityAd((ImageView) headerView.findViewById(R.id.iv_activity));
            }
            // Rebinds every row so the header's new size and images take effect.
            carIconAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102: 车标数据正在加载
        if (requestCode == 10010 && resultCode == Activity.RESULT_OK && SoftDataManager.getInstance().loadStatus == 102) {
            // After request 10010 returns OK while SoftDataManager is still loading, the spinner
            // is shown so the user sees that car data is on its way.
            mSwipeRefreshLayout.setRefreshing(true);
            Log.e("qdd", "onActivityResult: setRefreshing true");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // File setup runs on a plain background thread and is not awaited, so onCreate does not
        // block on it.
        new Thread() {
            @Override
            public void run() {
                FileUtils2.initFiles(getActivity());
            }
        }.start();
        // carIconLogic is the SoftDataManager singleton; other code here sometimes calls
        // getInstance() directly, and both reach the same object.
        carIconLogic = SoftDataManager.getInstance();
        random = new Random();
        // Fills emptyList with ten empty strings.
        for (int i = 0; i < 10; i++) {
            emptyList.add("");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so that setUserVisibleHint does not start reloads while the fragment is paused.
        isResumed = false;
        MLog.e("robin", "carMainFragment onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // The cart badge refreshes only when the page is visible. It shows the number of cart
        // entries for the current serial and user, and is hidden at zero.
        if (isUserVisible) {
            serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
            ShoppingCarDao shoppingCarDao = ProDbManager.getInstance(BaseApplication.getContext()).getDaoSession().getShoppingCarDao();
            if (shoppingCarDao.findBySerialNoAndCurrentUser(serialNo).size() > 0) {
                bageViewCart.setText(shoppingCarDao.findBySerialNoAndCurrentUser(serialNo).size() + "");
                bageViewCart.setVisibility(View.VISIBLE);
            } else {
                bageViewCart.setVisibility(View.GONE);
            }
        }
        MLog.e("robin", "carMainFragment onResume");
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean isImmersion() {
        return true;
    }

    @Override
    public boolean showToolBarDivider() {
        return false;
    }


    /**
     * Multi-type adapter for the main list. Each CarIcon's itmeType selects a layout: 0 software
     * row, 1 maintenance strip, 2 banner, 3 device strip, 4 extra software strip, 5 single ad
     * image.
     */
    public class CarIconAdapter extends BaseDelegateMultiAdapter<CarIcon, BaseViewHolder> {
        private int radioGroupPosition;
        private BasePopupView carIconPopupView;
        private boolean isFirstBind = true;

        public CarIconAdapter() {
            super(new ArrayList<CarIcon>());
            // The view type is read straight from the data item, so any CarIcon added must have
            // its itmeType set to one of the registered types.
            setMultiTypeDelegate(new BaseMultiTypeDelegate<CarIcon>() {
                @Override
                public int getItemType(@NotNull List<? extends CarIcon> data, int position) {
                    return data.get(position).itmeType;
                }
            });

            getMultiTypeDelegate().addItemType(0, R.layout.shop_mian_list_item).
                    addItemType(constantOne, R.layout.shop_recyclerview_item).
                    addItemType(constantTwo, R.layout.shop_recyclerview_banner_item).
                    addItemType(5, R.layout.shop_image_item).
                    addItemType(constantThree, R.layout.shop_recyclerview_device_item).
                    addItemType(constantFour, R.layout.shop_recyclerview_hml_item);
        }

        @Override
        public void convert(BaseViewHolder helper, CarIcon item) {
            // Binding is one switch on view type. Several cases also store views or adapters on
            // the fragment (bannerView, deviceRecyclerView, deviceAdapter), so later data loads
            // can update them directly.
            switch (helper.getItemViewType()) {
                case 0:
                    // Records the layout position of the first software row ever bound in this
                    // adapter. Only that row shows the area tabs and title, so the tabs appear
                    // once, above the software list.
                    if (isFirstBind) {
                        radioGroupPosition = helper.getLayoutPosition();
                        isFirstBind = false;
                    }
                    RadioGroup rgType = helper.getView(R.id.rg_type);

                    TextView leftTitle = helper.getView(R.id.left_title);
                    TextView rightTitle = helper.getView(R.id.right_title);

                    // A difference of 0 means this is the first software row, which carries the
                    // selector; every other software row hides the title and tabs.
                    if (helper.getLayoutPosition() - radioGroupPosition == 0) {
                        helper.setVisible(R.id.left_title, true);
                        leftTitle.setVisibility(View.VISIBLE);
                        rgType.setVisibility(View.VISIBLE);
                        helper.setText(R.id.left_title, getString(com.fenrerix.video.R.string.shop_vehicle_diagnose_software));
                        // The listener is removed before setChecked, because checking a button
                        // fires onCheckedChanged, which would call filterCarIconsByArea and
                        // notifyDataSetChanged in the middle of binding.
                        rgType.setOnCheckedChangeListener(null);
                        // The button checked comes from areaIndex, so the selection survives
                        // rebinding and rebuilds. Each case also records a key_store_area click
                        // statistic; only the non-"all" cases attach the area name.
                        switch (areaIndex) {
                            case 0:
                                ((RadioButton) helper.getView(R.id.rb_all)).setChecked(true);

                                MessageBean allMsg = new MessageBean();
                                allMsg.setName(CarIconManager.allAreaName);
                                StatisticsUtils.click("key_store_area");
                                break;
                            case 1:
                                ((RadioButton) helper.getView(R.id.rb_american)).setChecked(true);

                                MessageBean americaMsg = new MessageBean();
                                americaMsg.setName("USA");
                                StatisticsUtils.click("key_store_area", americaMsg);
                                break;
                            case 2:
                                ((RadioButton) helper.getView(R.id.rb_european)).setChecked(true);
                                MessageBean euroMsg = new MessageBean();
                                euroMsg.setName("EUROPE");
                                StatisticsUtils.click("key_store_area", euroMsg);
                                break;
                            case 3:
                                ((RadioButton) helper.getView(R.id.rb_asian)).setChecked(true);
                                MessageBean asiaMsg = new MessageBean();
                                asiaMsg.setName("ASIA");
                                StatisticsUtils.click("key_store_area", asiaMsg);
                                break;
                        }
                        // Selecting an area records its index and rebuilds the software rows from
                        // the full carIconList for that area.
                        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                switch (checkedId) {
                                    case R.id.rb_all:

                                        areaIndex = 0;
                                        filterCarIconsByArea(CarIconManager.allAreaName);

                                        break;
                                    case R.id.rb_american:
                                        areaIndex = 1;
                                        filterCarIconsByArea("USA");

                                        break;
                                    case R.id.rb_european:
                                        areaIndex = 2;
                                        filterCarIconsByArea("EUROPE");

                                        break;
                                    case R.id.rb_asian:
                                        areaIndex = 3;
                                        filterCarIconsByArea("ASIA");
                                        break;
                                }
                            }
                        });
                    } else {
                        rgType.setVisibility(View.GONE);
                        leftTitle.setVisibility(View.GONE);
                        rightTitle.setVisibility(View.GONE);
                    }
                    // A row with a null id has its card hidden and skips the rest of binding;
                    // filterCarIconsByArea uses such a row when an area has no software.
                    if (item.getId() == null) {
                        helper.setGone(R.id.cl_item, true);
                        break;
                    } else {
                        helper.setGone(R.id.cl_item, false);
                    }
                    if (item.getHotModel() > 0) {
                        helper.setVisible(R.id.iv_hot, true);
                    } else {
                        helper.setVisible(R.id.iv_hot, false);
                    }
                    // Price button rules. Expired: "free" for free software, otherwise "renew".
                    // Purchased: "free" or "open". Not purchased: "open" when there is no price,
                    // otherwise the formatted price. The download view is hidden in every branch.
                    if (item.isExpired()) {
                        helper.setGone(com.us.thinkcarpro.R.id.price, false);
                        helper.setGone(R.id.tCarDownload, true);

                        if (item.getIsFree() == 1) {
                            helper.setBackgroundColor(com.us.thinkcarpro.R.id.price, getColor(com.fenrerix.video.R.color.transparent));
                            helper.setText(com.us.thinkcarpro.R.id.price, com.fenrerix.video.R.string.free);
                        } else {
                            helper.setBackgroundResource(com.us.thinkcarpro.R.id.price, com.zenmeno.core.R.drawable.shape_button_corner_grey_4_bg);
                            helper.setText(com.us.thinkcarpro.R.id.price, com.fenrerix.video.R.string.soft_renew);
                        }
                    } else {
                        if (!StringUtils2.isEmpty(item.getIsPurchased()) && item.getIsPurchased().equals("1")) {
                            helper.setGone(com.us.thinkcarpro.R.id.price, false);
                            helper.setGone(R.id.tCarDownload, true);
                            if (item.getIsFree() == 1) {
                                helper.setBackgroundColor(com.us.thinkcarpro.R.id.price, getColor(com.fenrerix.video.R.color.transparent));
                                helper.setText(com.us.thinkcarpro.R.id.price, com.fenrerix.video.R.string.free);
                            } else {
                                helper.setBackgroundResource(com.us.thinkcarpro.R.id.price, com.zenmeno.core.R.drawable.shape_button_corner_grey_4_bg);
                                helper.setText(com.us.thinkcarpro.R.id.price, com.fenrerix.video.R.string.soft_open);

                            }
                        } else {
                            // The transparent background is set first, then replaced by the grey
                            // button shape only when there is no price, so priced rows show plain
                            // money text.
                            helper.setBackgroundColor(com.us.thinkcarpro.R.id.price, getColor(com.fenrerix.video.R.color.transparent));
                            if (StringUtils2.isEmpty(item.getPrice())) {
                                helper.setBackgroundResource(com.us.thinkcarpro.R.id.price, com.zenmeno.core.R.drawable.shape_button_corner_grey_4_bg);
                                helper.setText(com.us.thinkcarpro.R.id.price, getString(com.fenrerix.video.R.string.soft_open));
                                helper.setGone(com.us.thinkcarpro.R.id.price, false);
                                helper.setGone(R.id.tCarDownload, true);
                            } else {
                                SpannableStringUtil.setUpMoneyText((TextView) helper.getView(com.us.thinkcarpro.R.id.price), item.getPrice());
                                helper.setGone(com.us.thinkcarpro.R.id.price, false);
                                helper.setGone(R.id.tCarDownload, true);
                            }

                        }
                    }

                    helper.setText(R.id.name, item.getName());
                    // The badge letter is set only for names longer than one character. Uppercase
                    // A, D, G … pick background 0 and B, E, H … pick background 1; anything else,
                    // such as "bmw" starting with lowercase 'b', picks background 2.
                    if (item.getName().length() > 1) {
                        String showName = item.getName().substring(0, 1);
                        helper.setText(R.id.icon_name,
                                SpannableStringUtil.getLinearGradientFontText(item.getName().substring(0, 1), getColor(com.zenmeno.core.R.color.white), getColor(com.fenrerix.video.R.color.color_80ffffff)));
                        if ("A D G J M P S V Y".contains(showName)) {
                            helper.setBackgroundResource(R.id.icon_name, letterBackgrounds[0]);
                        } else if ("B E H K N Q T W Z".contains(showName)) {
                            helper.setBackgroundResource(R.id.icon_name, letterBackgrounds[1]);
                        } else {
                            helper.setBackgroundResource(R.id.icon_name, letterBackgrounds[2]);
                        }
                    }
                    // The subtitle is built as "version | size", e.g. "V1.20 | 35.2MB", using
                    // DiagnoseUtils.formatFileSize on the raw file size.
                    helper.setText(R.id.version_code, item.getVersionNo() + " | " + DiagnoseUtils.formatFileSize(item.getFileSize()));

                    View.OnClickListener itemClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            MessageBean messageBean = new MessageBean();
                            messageBean.setName(item.getName());
                            messageBean.setVin("");
                            messageBean.setErrorMsg("");
                            messageBean.setStatus("");
                            StatisticsUtils.click("key_store_maintenance_software", messageBean);
                            // Request code 1000 starts the detail screen for a result.
                            startActivityForResult(new Intent(getActivity(), SoftDetailActivity.class).putExtra("car", item), 1000);
                        }
                    };

                    helper.getView(R.id.cl_item).setOnClickListener(itemClickListener);
                    helper.getView(R.id.right_title).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (FastClickUtil.isFastClick())
                                return;
                            // On software rows the "more" link opens the soft list with flag 1,
                            // while the maintenance strip's link uses flag 2.
                            startActivity(new Intent(getActivity(), ShopSoftListActivity.class).putExtra("flag", constantOne));
                        }
                    });
                    helper.getView(com.us.thinkcarpro.R.id.price).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On type-4 devices anything not purchased, or expired, leads to the
                            // renewal dialog first. Purchased, unexpired software launches
                            // diagnosis once location permission is granted, and everything else
                            // opens the detail screen.
                            if (DeviceTypeUtils.isType4Device() && (!"1".equals(item.getIsPurchased()) || item.isExpired())) {
                                SafeRenewUtil.showSafeRenewDialog(mActivity, 1);
                                return;
                            }
                            if (!StringUtils2.isEmpty(item.getIsPurchased()) && item.getIsPurchased().equals("1") && !item.isExpired()) {
                                new LocationPermissionHelper(ShopMainFragment.this, ConnectionManager.getInstance().isNetworkAvailable(), new LocationPermissionHelper.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        new DiagLauncher().selectSoft(mActivity, item.getSoftPackageId());
                                    }
                                });
                            } else {
                                startActivityForResult(new Intent(getActivity(), SoftDetailActivity.class).putExtra("car", item), 1000);
                            }
                        }
                    });

                    break;
                case 1:
                    // The maintenance strip builds a new horizontal adapter on each bind. It
                    // re-queries cached software for the current serial and stores the result in
                    // maintenanceSoftList, which buildPaymentSoftList later reads.
                    RecyclerView head_recycler = helper.getView(R.id.head_recycler);
                    setupRecyclerView(head_recycler, new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

                    helper.setText(R.id.left_title, getString(com.fenrerix.video.R.string.shop_maintenance_software));
                    helper.setVisible(R.id.right_title, true);
                    SoftDataManager softDataDao = ShopMainFragment.this.carIconLogic;
                    maintenanceSoftList = SoftDataManager.getInstance().queryCarIconsBySn(serialNo);

                    CarIconResetAdapter carIconResetAdapter = new CarIconResetAdapter();
                    head_recycler.setAdapter(carIconResetAdapter);

                    carIconResetAdapter.setNewData(maintenanceSoftList);

                    helper.getView(R.id.right_title).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (FastClickUtil.isFastClick())
                                return;
                            // On type-1 devices with no purchased car, the "more" link shows the
                            // not-purchased popup, which is created once and reused. All other
                            // cases open the soft list with flag 2.
                            if (DeviceTypeUtils.isType1Device()) {
                                if (!CarIconManager.getInstance(mActivity).hasPurchasedCar()) {
                                    if (carIconPopupView == null) {
                                        carIconPopupView = new XPopup.Builder(getContext()).asCustom(new IsNewMiniNotBuyCarShowClickResetDialog(getContext()));
                                    }
                                    carIconPopupView.show();
                                } else {
                                    startActivity(new Intent(getActivity(), ShopSoftListActivity.class).putExtra("flag", constantTwo));
                                }
                            } else {
                                startActivity(new Intent(getActivity(), ShopSoftListActivity.class).putExtra("flag", constantTwo));
                            }

                        }
                    });
                    break;
                case 2:
                    // bannerView is kept on the fragment, so loadAdvertisements can restart it
                    // with new images after this row has bound.
                    bannerView = helper.getView(R.id.banner);
                    FrameLayout flBanner = helper.getView(R.id.fl_banner);
                    if (bannerView != null && bannerAdvertisings != null && bannerAdvertisings.size() > 0 && flBanner != null) {
                        // Banner height follows a 2.3:1 ratio of the padded screen width, and its
                        // frame is 40 dp taller. For example, 978 px wide gives a 425 px banner
                        // and a frame of 425 + dp_40.
                        int bannerWidth = (int) (ScreenUtils.getScreenWidth(requireContext()) - getResources().getDimension(com.fenrerix.video.R.dimen.dp_17) * 2f);
                        int bannerHeight = (int) (bannerWidth / 2.3f);
                        ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
                        layoutParams.height = bannerHeight;
                        bannerView.setLayoutParams(layoutParams);
                        ViewGroup.LayoutParams layoutParams1 = flBanner.getLayoutParams();
                        layoutParams1.height = (int) (layoutParams.height + getResources().getDimension(com.fenrerix.video.R.dimen.dp_40));
                        flBanner.setLayoutParams(layoutParams1);

                        bannerView.setImages(bannerAdvertisings)
                                .setImageLoader(new ShopMainBannerLoader()).start();
                    }
                    break;
                case 3:

                    // Each bind replaces the device adapter reference. The adapter is seeded from
                    // productList, so products that arrived before this bind still show.
                    deviceRecyclerView = helper.getView(R.id.device_recycler);

                    helper.setText(R.id.left_title, getString(com.fenrerix.video.R.string.shop_device_title));
                    helper.getView(R.id.left_title).setPadding(0, 16, 0, 0);
                    helper.getView(R.id.right_title).setOnClickListener(v -> openDeviceList(v));

                    // Pads use a two-column grid with no top margin and the shared grid adapter;
                    // phones use a horizontal strip with the local DeviceAdapter.
                    if (isPadDevice()) {
                        ViewGroup.MarginLayoutParams pp = (ViewGroup.MarginLayoutParams) deviceRecyclerView.getLayoutParams();
                        pp.setMargins(pp.leftMargin, 0, pp.rightMargin, pp.bottomMargin);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                        setupRecyclerView(deviceRecyclerView, gridLayoutManager);
                        shopDeviceAdapter = new com.renvenix.diagnose.activity.shop.adapter.DeviceAdapter();
                        deviceRecyclerView.setAdapter(shopDeviceAdapter);
                        shopDeviceAdapter.setNewData(productList);
                    } else {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                        setupRecyclerView(deviceRecyclerView, linearLayoutManager);
                        deviceAdapter = new DeviceAdapter();
                        deviceRecyclerView.setAdapter(deviceAdapter);
                        deviceAdapter.setNewData(productList);
                    }
                    break;
                case 4:
                    // The extra strip lists the cached car icons from SoftDataManager in a
                    // vertical list; HmlAdapter caps it to three rows.
                    RecyclerView hmc_recycler = helper.getView(R.id.hml_recycler);
                    setupRecyclerView(hmc_recycler, new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                    helper.setText(R.id.left_title, getString(com.fenrerix.video.R.string.shop_hml_software));
                    helper.setVisible(R.id.right_title, true);
                    SoftDataManager softDataDao1 = ShopMainFragment.this.carIconLogic;
                    hmlSoftList = SoftDataManager.getInstance().getCachedCarIcons();


                    // When the cache is null, neither the adapter nor the "more" click is set, so
                    // the strip shows only its title.
                    if (hmlSoftList != null) {
                        HmlAdapter hmlAdapter = new HmlAdapter();
                        hmc_recycler.setAdapter(hmlAdapter);

                        hmlAdapter.setNewData(hmlSoftList);
                        helper.getView(R.id.right_title).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (FastClickUtil.isFastClick())
                                    return;
                                startActivity(new Intent(getActivity(), HmlSoftListActivity.class));
                            }
                        });
                    }
                    break;
                case 5:

                    // The single ad image row uses the tcode ad's first image and opens its link
                    // on click; with no tcode ad the row binds nothing.
                    if (tcodeAdvertising != null) {
                        advertImageView = helper.getView(com.zenmeno.core.R.id.iv_advert);
                        RequestBuilder<Drawable> builder = (RequestBuilder<Drawable>) buildImageRequest((String) tcodeAdvertising.getImg().get(0))
                                .transform(new RoundedCornersTransformation(BaseApplication.getContext(), 16, 0, RoundedCornersTransformation.CornerType.ALL));
                        builder.placeholder(com.zenmeno.core.R.drawable.shape_default_image)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(com.zenmeno.core.R.drawable.shape_default_image)
                                .into(advertImageView);

                        advertImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!CollectionUtils.isEmpty(tcodeAdvertising.getImg())) {
                                    CustomWEBActivity.launchWithSerial(getActivity(), tcodeAdvertising.getUrl(), serialNo, tcodeAdvertising.getRoute_type());
                                }
                            }
                        });
                    }
                    break;
            }


        }

        /**
         * Opens the full device list, ignoring rapid repeat taps.
         */
        private void openDeviceList(View v) {
            if (FastClickUtil.isFastClick())
                return;
            startActivity(new Intent(getActivity(), ShopDeviceListActivity.class));
        }

    }

    /**
     * Adapter for the extra software strip. It reads hmlSoftList from the fragment rather than
     * only its own data.
     */
    public class HmlAdapter extends BaseQuickAdapter<CarIcon, BaseViewHolder> {
        public HmlAdapter() {
            super(R.layout.shop_hml_item);
        }

        @Override
        public int getItemCount() {
            // At most three rows are shown; for example seven cached icons still show only three.
            // The count comes from the fragment's hmlSoftList, which must be set before layout.
            return Math.min(hmlSoftList.size(), 3);
        }

        @Override
        public void convert(final BaseViewHolder helper, final CarIcon item) {


            // Every branch ends with the price view hidden. The text and background set here
            // decide its content if it is ever shown, and the card click still opens details.
            if (item.isExpired()) {
                helper.setGone(com.us.thinkcarpro.R.id.price, true);
                if (item.getIsFree() == 1) {
                    helper.setBackgroundColor(com.us.thinkcarpro.R.id.price, getColor(com.fenrerix.video.R.color.transparent));
                    helper.setText(com.us.thinkcarpro.R.id.price, com.fenrerix.video.R.string.free);
                } else {
                    helper.getView(com.us.thinkcarpro.R.id.price).setBackgroundResource(com.zenmeno.core.R.drawable.shape_button_corner_grey_4_bg);
                    helper.setText(com.us.thinkcarpro.R.id.price, com.fenrerix.video.R.string.soft_renew);
                }
            } else {
                if (!StringUtils2.isEmpty(item.getIsPurchased()) && item.getIsPurchased().equals("1")) {
                    helper.setGone(com.us.thinkcarpro.R.id.price, true);

                    if (item.getIsFree() == 1) {
                        helper.setBackgroundColor(com.us.thinkcarpro.R.id.price, getColor(com.fenrerix.video.R.color.transparent));
                        helper.setText(com.us.thinkcarpro.R.id.price, com.fenrerix.video.R.string.free);
                    } else {
                        helper.getView(com.us.thinkcarpro.R.id.price).setBackgroundResource(com.zenmeno.core.R.drawable.shape_button_corner_grey_4_bg);
                        helper.setText(com.us.thinkcarpro.R.id.price, com.fenrerix.video.R.string.soft_open);

                    }
                } else {
                    helper.setBackgroundColor(com.us.thinkcarpro.R.id.price, getColor(com.fenrerix.video.R.color.transparent));
                    if (StringUtils2.isEmpty(item.getPrice())) {
                        helper.getView(com.us.thinkcarpro.R.id.price).setBackgroundResource(com.zenmeno.core.R.drawable.shape_button_corner_grey_4_bg);
                        helper.setText(com.us.thinkcarpro.R.id.price, getString(com.fenrerix.video.R.string.soft_open));
                        helper.setGone(com.us.thinkcarpro.R.id.price, true);
                    } else {
                        SpannableStringUtil.setUpMoneyText((TextView) helper.getView(com.us.thinkcarpro.R.id.price), item.getPrice());
                        helper.setGone(com.us.thinkcarpro.R.id.price, true);

                    }

                }
            }

            helper.setText(R.id.name, item.getName());
            if (item.getName().length() > 1) {
                helper.setText(R.id.icon_name, item.getName().substring(0, 1));
            }

            // Colors and icons cycle with position modulo 5; for example position 7 gives 7 % 5 =
            // 2, the third color and icon.
            switch (helper.getLayoutPosition() % 5) {
                case 0:
                    helper.setTextColor(R.id.icon_name, Color.parseColor("#3296DF"));
                    helper.setImageResource(com.us.thinkcarpro.R.id.iv_icon, com.zenmeno.core.R.mipmap.ic_hml_one);
                    break;
                case 1:
                    helper.setTextColor(R.id.icon_name, Color.parseColor("#E7800E"));
                    helper.setImageResource(com.us.thinkcarpro.R.id.iv_icon, com.zenmeno.core.R.mipmap.ic_hml_two);
                    break;
                case 2:
                    helper.setTextColor(R.id.icon_name, Color.parseColor("#22219C"));
                    helper.setImageResource(com.us.thinkcarpro.R.id.iv_icon, com.zenmeno.core.R.mipmap.ic_hml_three);
                    break;
                case 3:
                    helper.setTextColor(R.id.icon_name, Color.parseColor("#F2BD1D"));
                    helper.setImageResource(com.us.thinkcarpro.R.id.iv_icon, com.zenmeno.core.R.mipmap.ic_hml_four);
                    break;
                case 4:
                    helper.setTextColor(R.id.icon_name, Color.parseColor("#B33033"));
                    helper.setImageResource(com.us.thinkcarpro.R.id.iv_icon, com.zenmeno.core.R.mipmap.ic_hml_five);
                    break;

            }
            helper.setText(R.id.version_code, item.getVersionNo() + " | " + DiagnoseUtils.formatFileSize(item.getFileSize()));

            View.OnClickListener itemClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MessageBean messageBean = new MessageBean();
                    messageBean.setName(item.getName());
                    messageBean.setVin("");
                    messageBean.setErrorMsg("");
                    messageBean.setStatus("");
                    StatisticsUtils.click("key_store_maintenance_software", messageBean);

                    startActivityForResult(new Intent(getActivity(), SoftDetailActivity.class).putExtra("car", item), 1000);
                }
            };

            // Both the price view and the card open the detail screen and record the same click
            // statistic.
            helper.getView(com.us.thinkcarpro.R.id.price).setOnClickListener(itemClickListener);
            helper.getView(R.id.cl_item).setOnClickListener(itemClickListener);

        }
    }

    /**
     * 维修软件设定
     */
    public class CarIconResetAdapter extends BaseQuickAdapter<CarIcon, BaseViewHolder> {
        /**
         * Popup shown to type-1 users who have no purchased car; it is created on first need and
         * then reused.
         */
        private BasePopupView resetPopupView;

        public CarIconResetAdapter() {
            super(R.layout.shop_reset_item, new ArrayList<>());
        }

        /**
         * This initializer runs right after the superclass constructor, so getActivity() must
         * already be non-null when the adapter is created; convert then reads it when resolving
         * icons.
         */
        private String packageName = getActivity().getPackageName();

        @Override
        public void convert(final BaseViewHolder helper, final CarIcon item) {

            String str = item.getSoftPackageId();
            str = str.toLowerCase(Locale.ROOT);
            // The icon is found by looking up the lower-cased package id as a mipmap name in this
            // app's package; getIdentifier returns 0 when no such resource exists.
            helper.setImageResource(butterknife.R.id.icon, getResources().getIdentifier(str, "mipmap", packageName) + 1);
            helper.setText(R.id.car_name, item.getName());
            helper.setText(R.id.version_code, item.getVersionNo() + " | " + DiagnoseUtils.formatFileSize(item.getFileSize()));

            TextView textView = helper.getView(com.us.thinkcarpro.R.id.price);
            // Price rules match the main list, except that a not-purchased item with no price has
            // its price view hidden instead of showing "open".
            if (item.isExpired()) {
                helper.setGone(com.us.thinkcarpro.R.id.price, false);
                if (item.getIsFree() == 1) {
                    helper.setBackgroundColor(com.us.thinkcarpro.R.id.price, getColor(com.fenrerix.video.R.color.transparent));
                    helper.setText(com.us.thinkcarpro.R.id.price, com.fenrerix.video.R.string.free);
                } else {
                    helper.getView(com.us.thinkcarpro.R.id.price).setBackgroundResource(com.zenmeno.core.R.drawable.shape_button_corner_grey_4_bg);
                    helper.setText(com.us.thinkcarpro.R.id.price, com.fenrerix.video.R.string.soft_renew);
                }
            } else {
                if (!StringUtils2.isEmpty(item.getIsPurchased()) && item.getIsPurchased().equals("1")) {
                    helper.setGone(com.us.thinkcarpro.R.id.price, false);
                    if (item.getIsFree() == 1) {
                        helper.setBackgroundColor(com.us.thinkcarpro.R.id.price, getColor(com.fenrerix.video.R.color.transparent));
                        helper.setText(com.us.thinkcarpro.R.id.price, com.fenrerix.video.R.string.free);
                    } else {
                        helper.setBackgroundResource(com.us.thinkcarpro.R.id.price, com.zenmeno.core.R.drawable.shape_button_corner_grey_4_bg);
                        helper.setText(com.us.thinkcarpro.R.id.price, com.fenrerix.video.R.string.soft_open);
                    }
                } else if (StringUtils2.isEmpty(item.getPrice())) {
                    helper.setGone(com.us.thinkcarpro.R.id.price, true);
                } else {
                    helper.setBackgroundColor(com.us.thinkcarpro.R.id.price, getColor(com.fenrerix.video.R.color.transparent));
                    SpannableStringUtil.setUpMoneyText((TextView) helper.getView(com.us.thinkcarpro.R.id.price), item.getPrice());
                    helper.setGone(com.us.thinkcarpro.R.id.price, false);
                }
            }
            // On type-1 devices the price view is forced to red "open" text on the grey shape and
            // then hidden, overriding the rules above.
            if (DeviceTypeUtils.isType1Device()) {
                helper.setTextColor(com.us.thinkcarpro.R.id.price, getColor(com.fenrerix.video.R.color.color_ad2b31));
                helper.getView(com.us.thinkcarpro.R.id.price).setBackgroundResource(com.zenmeno.core.R.drawable.shape_button_corner_grey_4_bg);
                helper.setText(com.us.thinkcarpro.R.id.price, com.fenrerix.video.R.string.soft_open);
                helper.setGone(com.us.thinkcarpro.R.id.price, true);
            }
            View.OnClickListener itemClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MessageBean messageBean = new MessageBean();
                    messageBean.setName(item.getName());
                    messageBean.setVin("");
                    messageBean.setErrorMsg("");
                    messageBean.setStatus("");
                    StatisticsUtils.click("key_store_maintenance_software", messageBean);

                    // Row clicks record a statistic, then either show the not-purchased popup
                    // (type-1 with no purchased car) or open the detail screen for a result.
                    if (DeviceTypeUtils.isType1Device()) {
                        if (!CarIconManager.getInstance(mActivity).hasPurchasedCar()) {
                            if (resetPopupView == null) {
                                resetPopupView = new XPopup.Builder(getContext()).asCustom(new IsNewMiniNotBuyCarShowClickResetDialog(getContext()));
                            }
                            resetPopupView.show();
                        } else {
                            startActivityForResult(new Intent(getActivity(), SoftDetailActivity.class).putExtra("car", item), 1000);
                        }
                    } else {
                        startActivityForResult(new Intent(getActivity(), SoftDetailActivity.class).putExtra("car", item), 1000);
                    }
                }
            };
            helper.itemView.setOnClickListener(itemClickListener);
            helper.getView(com.us.thinkcarpro.R.id.price).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Purchased, unexpired software on type-4 devices stores the package id and
                    // its send state in preferences and opens the reset module directly. On other
                    // devices it launches diagnosis after the location permission check.
                    if (!StringUtils2.isEmpty(item.getIsPurchased()) && item.getIsPurchased().equals("1") && !item.isExpired()) {
                        if (DeviceTypeUtils.isType4Device()) {
                            SharePreferenceUtils.saveString(mActivity, "maintenance_package_id", item.getSoftPackageId());
                            SharePreferenceUtils.setInterger(mActivity, "currentResetSendStete", item.getIsSend());
                            DiagnoseManager.getInstance().enterDiagModule(mActivity, DiagnoseManager.resetFragmentName);
                            return;
                        }
                        new LocationPermissionHelper(ShopMainFragment.this, ConnectionManager.getInstance().isNetworkAvailable(), new LocationPermissionHelper.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                new DiagLauncher().selectSoft(mActivity, item.getSoftPackageId());
                            }
                        });
                    } else {
                        // Unpaid or expired software shows the renewal dialog on type-4 devices
                        // and the detail screen elsewhere.
                        if (DeviceTypeUtils.isType4Device()) {
                            SafeRenewUtil.showSafeRenewDialog(mActivity, 1);
                            return;
                        }
                        startActivityForResult(new Intent(getActivity(), SoftDetailActivity.class).putExtra("car", item), 1000);
                    }
                }
            });

        }

        /**
         * Shows a mode-3 DiagDialog whose confirm action goes to the payment screen.
         */
        public void showPayDialog() {
            DiagDialog diagDialog = new DiagDialog(mActivity, 3, () -> {
                startPayActivity();
            });
            diagDialog.show();
        }

        /**
         * Runs only while attached to an activity. It passes the converted maintenance list as a
         * Serializable "listdata" extra and waits for a result with code 1000.
         */
        private void startPayActivity() {

            if (getActivity() != null) {
                Intent payIntent = new Intent(mActivity, NewPayActivity.class);
                payIntent.putExtra("listdata", (Serializable) buildPaymentSoftList());
                payIntent.putExtras(payIntent);
                startActivityForResult(payIntent, 1000);
            }

        }


        /**
         * Converts maintenanceSoftList, as filled by the last maintenance strip bind, into payment
         * beans, copying name, size, ids, version and icon. The price is used both as the price
         * and as the original price.
         */
        public List<X431PadDtoSoft> buildPaymentSoftList() {
            List<CarIcon> list = maintenanceSoftList;
            List<X431PadDtoSoft> softs = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                CarIcon modelinfo = list.get(i);
                X431PadDtoSoft soft = new X431PadDtoSoft();  //包装软件bean
                soft.setSoftName(modelinfo.getName());
                // Double.parseDouble requires each price to be a numeric string; an empty or
                // non-numeric price throws NumberFormatException.
                soft.setPrice(Double.parseDouble(modelinfo.getPrice()));
                soft.setFileSize(modelinfo.getFileSize());
                soft.setSoftId(modelinfo.getSoftId());
                soft.setSoftPackageID(modelinfo.getSoftPackageId());
                soft.setVersionNo(modelinfo.getVersionNo());
                soft.icon = modelinfo.getIcon();
                soft.orPrice = Double.parseDouble(modelinfo.getPrice());
                softs.add(soft);
            }
            return softs;
        }
    }


    @Override
    public String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.car_main);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        MLog.e("robin", "carMainFragment setUserVisibleHint:" + visible + "   isOnresume:" + isResumed);
        // The flag is stored before anything else so onResume can gate the cart badge on it. The
        // status bar text color is set whenever the page becomes visible.
        isUserVisible = visible;
        if (visible) {
            if (mActivity != null){
                StatusBarUtils.fontColor(mActivity.getWindow(),false);
            }
        }
        // Reload work requires both visibility and the resumed state; a visibility change while
        // paused only stores the flag.
        if (visible && isResumed) {
            // The previous serial is kept so a change can be detected after re-reading from
            // preferences.
            String remeberSno = serialNo;
            serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
            ShoppingCarDao shoppingCarDao = ProDbManager.getInstance(BaseApplication.getContext()).getDaoSession().getShoppingCarDao();
            // Same badge logic as onResume: it shows the cart count for the current serial and
            // user, or hides the badge at zero.
            if (shoppingCarDao.findBySerialNoAndCurrentUser(serialNo).size() > 0) {
                bageViewCart.setText(shoppingCarDao.findBySerialNoAndCurrentUser(serialNo).size() + "");
                bageViewCart.setVisibility(View.VISIBLE);
            } else {
                bageViewCart.setVisibility(View.GONE);
            }
            // Existing rows are rebound, so price states changed on other screens show up.
            if (mRecyclerView.getAdapter() != null) {
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
            if (isPadDevice()) {
                // "Changed" requires both serials to be non-empty and different. For example, a
                // previous value of X and a current value of Y counts as changed, while an empty
                // previous value does not; a first load is covered by the empty-list check
                // instead.
                boolean changed = (!TextUtils.isEmpty(remeberSno) && !TextUtils.isEmpty(serialNo) && !TextUtils.equals(serialNo, remeberSno));

                // On pads a changed serial or an empty list clears the old adapter, shows the
                // spinner and starts over with banner and device rows, then loads ads, products
                // and, unless already loading, all cars.
                if (changed || isCarIconListEmpty()) {
                    if (mRecyclerView.getAdapter() != null && mRecyclerView.getAdapter() instanceof CarIconAdapter) {
                        ((CarIconAdapter) (mRecyclerView.getAdapter())).removeAllHeaderView();
                        ((CarIconAdapter) (mRecyclerView.getAdapter())).getData().clear();
                        ((CarIconAdapter) (mRecyclerView.getAdapter())).notifyDataSetChanged();
                    }
                    if (!mSwipeRefreshLayout.isRefreshing()) {
                        Log.e("qdd", "setUserVisibleHint: setRefreshing true");
                        mSwipeRefreshLayout.setRefreshing(true);
                    }
                    // The fresh adapter holds only the banner and device rows until car data
                    // arrives through receiveEvent.
                    CarIconAdapter carIconAdapter = new CarIconAdapter();
                    mRecyclerView.setAdapter(carIconAdapter);
                    //轮播图
                    CarIcon pictures = new CarIcon();
                    pictures.itmeType = constantTwo;
                    carIconAdapter.addData(pictures);
                    //电子设备
                    CarIcon carDevice = new CarIcon();
                    carDevice.itmeType = constantThree;
                    carIconAdapter.addData(carDevice);
                    //加载广告
                    loadAdvertisements(false);
                    //加载产品
                    loadProductList();
                    // Status 102 means a load is already running, so no second loadAllCars is
                    // started.
                    int loadStatus = SoftDataManager.getInstance().loadStatus;
                    if (loadStatus != 102) {
                        carIconLogic.loadAllCars(serialNo);
                    }
                }
            } else {
                // On phones an ongoing car load is surfaced with the spinner first, and the
                // registration check runs on every visible-and-resumed pass.
                int loadStatus = SoftDataManager.getInstance().loadStatus;
                if (loadStatus == 102) {
                    Log.e("qdd", "setUserVisibleHint: setRefreshing true CarIconLogic.LOADING");
                    mSwipeRefreshLayout.setRefreshing(true);
                }
                checkSoftwareRegistration();
                isFirstVisible = false;
                AppApplication.isShopFirstShow = false;
                // Same change test as on pads. Here the existing adapter is cleared in place and
                // not replaced, and it is repopulated by the later rebuild in receiveEvent.
                boolean changed = (!TextUtils.isEmpty(remeberSno) && !TextUtils.isEmpty(serialNo) && !TextUtils.equals(serialNo, remeberSno));

                if (changed || isCarIconListEmpty()) {
                    if (mRecyclerView.getAdapter() != null && mRecyclerView.getAdapter() instanceof CarIconAdapter) {
                        ((CarIconAdapter) (mRecyclerView.getAdapter())).getData().clear();
                        ((CarIconAdapter) (mRecyclerView.getAdapter())).notifyDataSetChanged();
                        ((CarIconAdapter) (mRecyclerView.getAdapter())).removeAllHeaderView();
                    }
                    if (!mSwipeRefreshLayout.isRefreshing()) {
                        Log.e("qdd", "setUserVisibleHint: setRefreshing true isRefreshing");
                        mSwipeRefreshLayout.setRefreshing(true);
                    }
                    // The status is read again because checkSoftwareRegistration and the clearing
                    // above run in between.
                    loadStatus = SoftDataManager.getInstance().loadStatus;
                    if (loadStatus != 102) {
                        carIconLogic.loadAllCars(serialNo);
                    }
                    loadAdvertisements(false);
                    loadProductList();
                }
            }
        } else {
            // When the page is hidden, the root view stops fitting system windows.
            if (this.mActivity != null && this.mRootView != null)
                this.mRootView.setFitsSystemWindows(false);
        }

    }

    /**
     * 未注册提示
     */
    public void showSnRegisterDialog() {
        // Mode-1 registration prompt. Only callback flag 1 opens the serial number list, passing
        // the flag extra as the string "1".
        new SnRegsterDialog(mActivity, 1, new SnRegsterDialog.OnSnRegisterListener() {
            @Override
            public void onSnRegister(int flag) {
                if (flag == 1) {
                    startActivity(new Intent(mActivity, SnListActivity.class).putExtra("flag", "1"));
                }
            }
        }).show();
    }


    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_home_shop;
    }

    @Override
    public int setLeftImg() {
        return 0;
    }

    @Override
    public boolean setStatusBarTextDarkMode() {
        return false;
    }

    /**
     * Phone-layout product card adapter showing name, description, discount price and first
     * product image with a thin grey stroke.
     */
    public class DeviceAdapter extends BaseQuickAdapter<AdBean.Product, BaseViewHolder> {
        public DeviceAdapter() {
            super(R.layout.soft_device_item, new ArrayList<>());
        }

        @Override
        public void convert(final BaseViewHolder helper, final AdBean.Product item) {

            if (item != null) {
                helper.setText(R.id.shop_name, item.getName());
                helper.setText(R.id.shop_detail, item.getDescribe());
                // The discount price is converted with toString before formatting, so a null
                // discount price would fail here.
                SpannableStringUtil.setUpMoneyText((TextView) helper.getView(R.id.pice), item.getDiscount_price().toString());
                if (item.getProduct_img() != null && item.getProduct_img().size() > 0) {
                    Glide.with(getActivity())
                            .load((String) item.getProduct_img().get(0))
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .transform(new GlideStokeTransform(helper.itemView.getContext(), 1, 0xFFCCCCCC))
                            .centerCrop()
                            .placeholder(com.zenmeno.core.R.drawable.shape_default_image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(com.zenmeno.core.R.drawable.shape_default_image)
                            .into((ImageView) helper.getView(R.id.icon_bg));
                }
            }
            View.OnClickListener itemClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MessageBean messageBean = new MessageBean();
                    messageBean.setName(item.getName());
                    messageBean.setErrorMsg("");
                    messageBean.setStatus("");
                    messageBean.setVin("");
                    StatisticsUtils.click("key_store_device_parts", messageBean);

                    // The product's own URL is opened when present, otherwise a fixed store
                    // address, with the cached serial and route type 0.
                    String url = item != null && !TextUtils.isEmpty(item.getUrl()) ? item.getUrl() : "https://store.example/";
                    CustomWEBActivity.launchWithSerial(getActivity(), url, serialNo, 0);
                }
            };
            helper.itemView.setOnClickListener(itemClickListener);
            helper.getView(R.id.pice).setOnClickListener(itemClickListener);


        }
    }

}
