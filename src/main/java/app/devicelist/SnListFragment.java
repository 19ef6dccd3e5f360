/*
 * Shows the user's device groups and asks the presenter for the first page on every resume.
 * Dependencies are injected synchronously in onCreate. The toolbar button opens a popup for
 * activating a serial or registering a TPMS device. On a total load failure, loadAllError builds a
 * list from serials stored in preferences. showAds replaces the list with a two-column product
 * grid and sets emptyView, after which response errors are ignored. Unbinding a TPMS device flows
 * from an "event_unbinding_tpms" bus event to a confirm popup and then to the repository call.
 * Success refreshes SoftDataManager and finishes the host activity with RESULT_OK.
 */
package app.devicelist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvenix.data.beans.AdBean;
import com.renvenix.data.beans.BaseResult;
import com.renvenix.data.beans.DeviceAllListBean;
import com.renvenix.diagnose.activity.shop.adapter.DeviceAdapter;
import com.renvenix.diagnose.activity.serialnumber.SnListActivity;
import com.renvenix.diagnose.activity.serialnumber.SnTpmsRegisterActivity;
import com.evtavo.thinkim.core.im.bean.UpdateUserBean;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.bean.DeviceListBean;
import com.evratix.common.utils.MLog;
import com.evratix.thinksnsplus.base.AppApplication;
import com.fenrerix.video.R;

import app.di.component.BaseSubscriber;
import app.diag.soft.SoftDataManager;
import com.renvenix.framework.cache.PreferenceHelper;
import diagnose.cloud.CloudRepository;
import im.config.UserConfig;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SnListFragment extends TSListFragment<SnListContract.Presenter, DeviceAllListBean> implements SnListContract.View2 {

    /**
     * Both injected fields are filled in onCreate; repository serves unbindTpms.
     */
    @Inject
    public SnListPresenter snListPresenter;
    @Inject
    public CloudRepository repository;

    private DeviceListAdapter deviceAdapter;
    private ActionPopupWindow unbindPopup;//解绑窗口
    private ActionPopupWindow activatePopup;//激活窗口
    /**
     * Null until showAds runs; once set, onResponseError stops reporting errors.
     */
    private View emptyView;
    /**
     * The unbind popup is built once, so its click listener reads this field to act on the latest
     * serial, not the one captured at build time.
     */
    private String unbindSerialNumber;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page (maxId 0, not load-more) each time the fragment returns to the
        // foreground.
        requestNetData(0L, false);

    }

    @Override
    public int getBodyLayoutId() {
        return com.us.evtavo.R.layout.fragment_snlist;
    }


    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mToolbarRight.setTextColor(getResources().getColor(R.color.important_for_content));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends the currently stored serial to the user config on every pause; the other update
        // fields are passed as null.
        String sn = PreferenceHelper.getInstance(requireContext()).getString("serialNo");
        UpdateUserBean updateUserBean =   new UpdateUserBean(null,null,null,null,sn);
        UserConfig.instance.updateUser(updateUserBean);


    }

    @Override
    public boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inject on the calling thread so it completes before the fragment is used
        Observable.create(emitter -> {
            // The module receives this fragment as the SnListContract.View2 it provides.
            SnListInjectorComponent.builder()
                    .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                    .snListModule(new SnListModule(this))
                    .build().inject(this);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.trampoline())
                .subscribe(o -> {
                    // nothing
                }, Throwable::printStackTrace);
    }


    private void showActivatePopup() {
        // Built only on first use; setRightClick calls this before show so the popup is never null
        // there.
        if (activatePopup != null) return;
        activatePopup = ActionPopupWindow.builder()
                .item1Str(getString(R.string.activate_sn))
                .item2Str(getString(R.string.activate_tpms))
                .bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8F)
                .with(getActivity())
                .item1ClickListener(this::startSnListActivity)
                .item2ClickListener(this::startTpmsRegister)
                .bottomClickListener(this::dismissActivatePopup).build();
    }

    private void startSnListActivity(){
        // Serial activation and TPMS registration both use request code 200. The popup is
        // dismissed after the screen is launched.
        startActivityForResult(new Intent(mActivity, SnListActivity.class).putExtra("flag", "1"), 200);
        activatePopup.dismiss();

    }


    private void startTpmsRegister(){
        startActivityForResult(new Intent(getContext(), SnTpmsRegisterActivity.class), 200);
        activatePopup.dismiss();

    }

    private void dismissActivatePopup(){
        activatePopup.dismiss();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public static SnListFragment newInstance(Bundle bundle) {
        SnListFragment fragment = new SnListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // A new DeviceListAdapter over the shared mListDatas replaces deviceAdapter each time this
        // is called. Its activate callbacks repeat the popup actions but drop rapid repeat taps
        // through FastClickUtil.
        deviceAdapter = new DeviceListAdapter(mActivity, mListDatas);
        deviceAdapter.setCallback(new DeviceListAdapter.Callback() {
            @Override
            public void onActivate() {
                if (FastClickUtil.isFastClick()) return;
                startActivityForResult(new Intent(mActivity, SnListActivity.class).putExtra("flag", "1"), 200);
            }

            @Override
            public void onTpmsActivate() {
                if (FastClickUtil.isFastClick()) return;
                startActivityForResult(new Intent(getContext(), SnTpmsRegisterActivity.class), 200);
            }

            @Override
            public void onSwitchAccount() {
                // Switching account reloads the list through refreshData.
                refreshData();
            }
        });
        return deviceAdapter;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.my_device);
    }

    @Override
    public boolean showToolbar() {
        return true;
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public int setRightImg() {
        return R.mipmap.icon_device_add;
    }

    @Override
    public void setRightClick() {
        // Rapid repeat taps are ignored before the popup is built or shown.
        if (FastClickUtil.isFastClick()) return;
        showActivatePopup();
        activatePopup.show();
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // Goes through the base class's mPresenter; when that is null no request is made.
        if (mPresenter != null) {
            mPresenter.requestDeviceList(maxId, isLoadMore);
        }
    }

    @Override
    public void onNetResponseSuccess(@NotNull List<DeviceAllListBean> data, boolean isLoadMore) {
        super.onNetResponseSuccess(data, isLoadMore);


    }

    @Override
    public void onResponseError(Throwable throwable, boolean isLoadMore) {
        // After showAds has replaced the list with products, errors are swallowed so the product
        // view stays.
        if (emptyView != null) {
            return;
        }
        super.onResponseError(throwable, isLoadMore);


    }

    @Override
    public void loadAllError() {
        // Rebuilds a list from preferences when loading fails completely. With an empty serial the
        // error view is shown. Otherwise group type 0 holds the stored device. When
        // "SyteVexSerialNo" is non-empty, group type 1 holds the TPMS device. For example serial
        // "X1" plus an empty TPMS serial gives one group with one device.
        String sn = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
        String deviceName = PreferenceHelper.getInstance(getActivity()).getString("device_name");
        String syteVexSerialNo = PreferenceHelper.getInstance(getActivity()).getString("SyteVexSerialNo");
        String syteVexSerialName = PreferenceHelper.getInstance(getActivity()).getString("SyteVexSerialName");

        if (TextUtils.isEmpty(sn)) {
             showLoadViewLoadError();

        }else {
           DeviceAllListBean deviceAllListBean = new DeviceAllListBean();
            List<DeviceAllListBean>  errorData = new ArrayList<>();

            DeviceListBean deviceListBean = new DeviceListBean();
            List<DeviceListBean> list = new ArrayList<>();

            deviceAllListBean.setType(0);
            deviceListBean.setDevice_name(deviceName);
            deviceListBean.setDevice_sn(sn);
            list.add(deviceListBean);
            deviceAllListBean.setList(list);
            errorData.add(deviceAllListBean);

            if (!TextUtils.isEmpty(syteVexSerialNo)) {
                DeviceAllListBean deviceAllListBeanTPMS = new DeviceAllListBean();
                DeviceListBean deviceListBeanTPMS = new DeviceListBean();
                List<DeviceListBean> listTPMS = new ArrayList<>();

                deviceAllListBeanTPMS.setType(1);
                deviceListBeanTPMS.setDevice_name(syteVexSerialName);
                deviceListBeanTPMS.setDevice_sn(syteVexSerialNo);
                listTPMS.add(deviceListBeanTPMS);
                deviceAllListBeanTPMS.setList(listTPMS);
                errorData.add(deviceAllListBeanTPMS);
            }

            // Passed as a first page (isLoadMore false), so it replaces what the list showed.
            onNetResponseSuccess(errorData, false);

        }
    }


    /**
     * Delivered on the main thread, so the popup can be shown directly.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "event_unbinding_tpms")
    public void onEvent(final String serialNumber) {
        showUnbindConfirm(serialNumber);
    }

    public void showUnbindConfirm(final String serialNumber) {
        // Stored before the popup check so a popup built earlier unbinds this serial.
        unbindSerialNumber = serialNumber;
        if (null == unbindPopup) {
            unbindPopup = ActionPopupWindow.builder()
                    .item1Str(getString(R.string.sure_unbinding_tpsm))
                    .item2Str(getString(R.string.sure))
                    .item2Color(ContextCompat.getColor(getContext(),R.color.important_for_note))
                    .bottomStr(getString(R.string.cancel))
                    .isOutsideTouch(true)
                    .isFocus(true)
                    .backgroundAlpha(0.8F)
                    .with(getActivity())
                    .item2ClickListener(new ActionPopupWindow.ActionPopupWindowItem2ClickListener() {
                        @Override
                        public void onItemClicked() {
                            unbindTpms(unbindSerialNumber);
                            unbindPopup.dismiss();
                        }
                    })
                    .bottomClickListener(new ActionPopupWindow.ActionPopupWindowBottomClickListener() {
                        @Override
                        public void onItemClicked() {
                            unbindPopup.dismiss();
                        }
                    }).build();
        }
        unbindPopup.show();
    }

    private void unbindTpms(String serialNumber) {
        showCenterLoading(R.string.loading);
        HashMap<String, String> params = new HashMap<>();
        params.put("pressure_serial_number", serialNumber);
        showCenterLoading(R.string.loading);
        // The request runs on the io scheduler and its result is handled on the main thread. The
        // disposable is registered through addSubscrebe.
        repository.unbindTpmsDevice(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addSubscrebe(d);
                    }

                    @Override
                    public void onSuccess(BaseResult<Object> data) {
                        hideCenterLoading();
                        // Only code 0 counts as success; any other code, an exception or a failure
                        // hides the loading indicator and shows the failure message.
                        if (data.getCode() == 0) {
                            SoftDataManager.getInstance().loadSnListAndNotify();
                            showSnackErrorMessage(getString(R.string.unbinding_tpsm_success));
                            // Handler() binds to the current thread's looper, which is the main
                            // thread here because of observeOn. The host activity finishes 1500 ms
                            // later, after the success message has been shown.
                            new Handler().postDelayed(() -> finishWithResult(), 1500);
                        } else {
                            showSnackErrorMessage(getString(R.string.unbinding_tpsm_failed));
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        hideCenterLoading();
                        showSnackErrorMessage(getString(R.string.unbinding_tpsm_failed));
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        hideCenterLoading();
                        showSnackErrorMessage(getString(R.string.unbinding_tpsm_failed));
                    }

                    private void finishWithResult() {
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    }
                });
    }

    @Override
    public void showAds(List<AdBean.Product> productList) {
        // Posted to the main looper so the view changes run on the UI thread whatever thread calls
        // this.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MLog.e("当前线程1 " + Thread.currentThread());
                mRootView.findViewById(com.us.evtavo.R.id.rv_device).setVisibility(View.VISIBLE);
                // Setting emptyView here is what later makes onResponseError return early.
                emptyView = mRootView.findViewById(com.us.evtavo.R.id.tv_empty_view);
                emptyView.setVisibility(View.VISIBLE);
                mRootView.findViewById(com.zenmeno.core.R.id.refreshlayout).setVisibility(View.GONE);

                RecyclerView mRecyclerView = (RecyclerView) mRootView.findViewById(com.us.evtavo.R.id.rv_device);
                // Products are laid out two per row in the same RecyclerView id used for devices,
                // while the refresh layout is hidden.
                mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                mRecyclerView.setHasFixedSize(true);
                mRecyclerView.setItemViewCacheSize(10);
                mRecyclerView.setDrawingCacheEnabled(true);
                mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());

                BaseQuickAdapter baseQuickAdapter = new DeviceAdapter();
                baseQuickAdapter.setNewData(productList);
                mRecyclerView.setAdapter(baseQuickAdapter);

            }
        });
    }
}
