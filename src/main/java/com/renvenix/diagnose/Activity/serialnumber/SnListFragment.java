/*
 * Shows the user's devices as a list and lets them add or unbind devices. Dagger injection in
 * onCreate supplies the presenter and repository. requestNetData runs on every resume and hands
 * loading to the presenter. The presenter either returns grouped device lists, or, when nothing is
 * bound, calls showDevices to swap the refresh layout for a two-column grid. The toolbar's right
 * button and the adapter callbacks open the activation screens. An event bus message carrying a
 * serial number opens a confirmation popup; confirming sends the unbind request and, on success,
 * closes the hosting activity with RESULT_OK.
 */
package com.renvenix.diagnose.activity.serialnumber;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import app.diag.soft.SoftDataManager;
import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.data.beans.BaseResult;
import com.renvenix.data.beans.DeviceAllListBean;
import com.renvenix.data.beans.DeviceInfo;
import com.evratix.thinksnsplus.modules.home.productsearch.adapter.DeviceAdapter;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.ResponseSubscriber;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sn list fragment
 */

public class SnListFragment extends TSListFragment<SnContract.Presenter, DeviceAllListBean>
        implements SnContract.View2 {
    /**
     * Set each time getAdapter runs; it renders the grouped lists kept in mListDatas.
     */
    private SnDeviceAdapter adapter;
    /**
     * Filled by SnListFragmentInjector and used directly for the unbind request, without going
     * through the presenter.
     */
    @Inject
    RemoteRepository deviceRepository;
    /**
     * Filled by SnListFragmentInjector.injectFields, while requestNetData reads mPresenter from
     * the base class.
     */
    @Inject
    public SnListPresenter presenter;
    /**
     * Built on the first showUnbindPopup call and reused for every later unbind.
     */
    private ActionPopupWindow unbindPopup;
    /**
     * Serial number for the next confirm click, overwritten on each event so the reused popup acts
     * on the latest one.
     */
    private String pendingUnbindSn;
    /**
     * Built lazily by buildActivatePopup on the first toolbar right click.
     */
    private ActionPopupWindow activatePopup;

    /**
     * Passes the bundle as fragment arguments, which Android restores when it recreates the
     * fragment.
     */
    public static SnListFragment newInstance(Bundle bundle) {
        SnListFragment snListFragment = new SnListFragment();
        snListFragment.setArguments(bundle);
        return snListFragment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Runs after super.initView so the base layout exists before the toolbar's right text is
        // recoloured.
        mToolbarRight.setTextColor(getResources().getColor(com.fenrerix.video.R.color.important_for_content));
    }

    /**
     * Receives serial numbers posted on the event bus under tag "event_unbinding_tpms". Delivery
     * is on the main thread because the handler shows a popup; useEventBus returns true for this
     * subscriber.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "event_unbinding_tpms")
    public void onEvent(String sn) {
        showUnbindPopup(sn);
    }

    /**
     * The serial is stored before the popup is built or shown. The confirm listener reads the
     * field at click time, so a popup built for an earlier serial still sends the current one.
     */
    protected void showUnbindPopup(String sn) {
        pendingUnbindSn = sn;
        if (unbindPopup == null) {
            unbindPopup = ActionPopupWindow.builder()
                    .item1Str(getString(com.fenrerix.video.R.string.sure_unbinding_tpsm))
                    .item2Str(getString(com.fenrerix.video.R.string.sure))
                    .item2Color(ContextCompat.getColor(getContext(), com.fenrerix.video.R.color.important_for_note))
                    .bottomStr(getString(com.fenrerix.video.R.string.cancel))
                    .isOutsideTouch(true)
                    .isFocus(true)
                    .backgroundAlpha(0.8f)
                    .with(getActivity())
                    .item2ClickListener(new ActionPopupWindow.ActionPopupWindowItem2ClickListener() {
                        @Override
                        public void onItemClicked() {
                            // Uses the field, not a captured parameter, so the latest event's
                            // serial is sent.
                            unbindSn(pendingUnbindSn);
                            unbindPopup.dismiss();
                        }
                    })
                    .bottomClickListener(new ActionPopupWindow.ActionPopupWindowBottomClickListener() {
                        @Override
                        public void onItemClicked() {
                            // Cancel only dismisses; pendingUnbindSn keeps its value until the
                            // next event replaces it.
                            unbindPopup.dismiss();
                        }
                    })
                    .build();
        }
        unbindPopup.show();
    }

    /**
     * Sends the serial under key "pressure_serial_number" on an io thread and handles the reply on
     * the main thread, registering the subscription through addSubscrebe. Every outcome hides the
     * loading dialog before showing a snackbar.
     */
    private void unbindSn(String sn) {
        showCenterLoading(com.fenrerix.video.R.string.loading);
        HashMap<String, String> map = new HashMap<>();
        map.put("pressure_serial_number", sn);
        showCenterLoading(com.fenrerix.video.R.string.loading);
        addSubscrebe(deviceRepository.unbindPressureDevice(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResult<Object>>() {
                    @Override
                    protected void onSuccess(BaseResult<Object> data) {
                        hideCenterLoading();
                        // Only code 0 counts as success; any other code in a delivered response
                        // shows the failure message.
                        if (data.getCode() == 0) {
                            // Reloads the user's device list (event 144).
                            SoftDataManager.getInstance().loadSnListAndNotify();
                            SnListFragment.this.showSnackErrorMessage(getString(com.fenrerix.video.R.string.unbinding_tpsm_success));
                            // The 1500 ms delay keeps the success snackbar visible before the
                            // activity finishes. RESULT_OK goes back to whichever activity started
                            // this one for a result.
                            new Handler().postDelayed(() -> {
                                mActivity.setResult(Activity.RESULT_OK);
                                mActivity.finish();
                            }, 1500L);
                            // Returning here skips the failure message below.
                            return;
                        }
                        SnListFragment.this.showSnackErrorMessage(getString(com.fenrerix.video.R.string.unbinding_tpsm_failed));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Base failure handling runs first, then the loading dialog is hidden and
                        // the local message shown.
                        super.onFailure(message, code);
                        hideCenterLoading();
                        SnListFragment.this.showSnackErrorMessage(getString(com.fenrerix.video.R.string.unbinding_tpsm_failed));
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        hideCenterLoading();
                        SnListFragment.this.showSnackErrorMessage(getString(com.fenrerix.video.R.string.unbinding_tpsm_failed));
                    }
                }));
    }

    @Override
    protected int getBodyLayoutId() {
        return com.us.evtavo.R.layout.fragment_snlist;
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    protected void setRightClick() {
        // FastClickUtil drops rapid repeat taps so one tap opens at most one popup.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        buildActivatePopup();
        activatePopup.show();
    }

    @Override
    protected String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.my_device);
    }

    @Override
    protected int setRightImg() {
        return com.us.evtavo.R.mipmap.icon_device_add;
    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dagger injection runs on the calling thread before onCreate returns, so presenter and
        // deviceRepository are set before any request. Requests check for null before using them.
        Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            // SnListModule hands this fragment to Dagger as the SnContract.View2 that
            // SnListPresenter's constructor needs.
            DaggerSnComponent.builder()
                    .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                    .snListModule(new SnListModule(SnListFragment.this))
                    .build()
                    .inject(SnListFragment.this);
            // Completes with no items. Exceptions thrown while building the component or injecting
            // reach the error handler and are printed instead of escaping onCreate.
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.immediate()).subscribe(o -> {
        }, Throwable::printStackTrace);
    }

    @Override
    protected void requestNetData(Long maxId, boolean isLoadMore) {
        // When mPresenter is null nothing loads and no error view appears.
        if (mPresenter != null)
            mPresenter.loadDevices(maxId, isLoadMore);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Shares mListDatas with the base list, so the adapter shows whatever the base class
        // stores there after onNetResponseSuccess.
        adapter = new SnDeviceAdapter(mActivity, mListDatas);
        adapter.setActionListener(new SnDeviceAdapter.OnDeviceActionListener() {
            @Override
            public void onActivateMyDevice() {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // Same target, flag "1" and request code 200 as the activate popup's first item.
                startActivityForResult(new Intent(mActivity, SnListActivity.class).putExtra("flag", "1"), 200);
            }

            @Override
            public void onActivateTpms() {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(getContext(), SnTpmsRegisterActivity.class));
            }

            @Override
            public void onDeviceSelected() {
                // Reloads the list after a device is chosen in the adapter.
                refreshData();
            }
        });
        return adapter;
    }

    @Override
    public void onNetResponseSuccess(@NotNull List<DeviceAllListBean> data, boolean isLoadMore) {
        // Only delegates; the presenter calls this with a non-empty list of groups.
        super.onNetResponseSuccess(data, isLoadMore);
    }

    @Override
    public void showEmpty() {
        // The empty case reuses the base load-error view rather than a separate empty state.
        showLoadViewLoadError();
    }

    @Override
    public void showDevices(List<DeviceInfo> data) {
        // Used when no device is bound: shows rv_device and tv_empty_view, hides the refresh
        // layout, and fills the grid with a new DeviceAdapter on each call.
        mRootView.findViewById(com.us.evtavo.R.id.rv_device).setVisibility(View.VISIBLE);
        mRootView.findViewById(com.us.evtavo.R.id.tv_empty_view).setVisibility(View.VISIBLE);
        mRootView.findViewById(com.zenmeno.core.R.id.refreshlayout).setVisibility(View.GONE);
        RecyclerView rvDevice = mRootView.findViewById(com.us.evtavo.R.id.rv_device);
        // Two columns, so for example 5 devices give 3 rows with the last one half filled.
        rvDevice.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvDevice.setHasFixedSize(true);
        rvDevice.setItemViewCacheSize(10);
        rvDevice.setDrawingCacheEnabled(true);
        rvDevice.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        rvDevice.setItemAnimator(new DefaultItemAnimator());
        DeviceAdapter deviceAdapter = new DeviceAdapter();
        deviceAdapter.setNewData(data);
        rvDevice.setAdapter(deviceAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment returns to the foreground, for example after
        // SnListActivity or SnTpmsRegisterActivity closes. Passing false means this is a fresh
        // load, not an append.
        requestNetData(0l, false);
    }

    private void buildActivatePopup() {
        // Returns early once built, so repeat toolbar taps reuse one popup. Each item dismisses
        // the popup after starting its activity.
        if (activatePopup != null) {
            return;
        }
        activatePopup = ActionPopupWindow.builder()
                .item1Str(getString(com.fenrerix.video.R.string.activate_sn))
                .item2Str(getString(com.fenrerix.video.R.string.activate_tpms))
                .bottomStr(getString(com.fenrerix.video.R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(getActivity())
                .item1ClickListener(() -> {
                    startActivityForResult(new Intent(mActivity, SnListActivity.class).putExtra("flag", "1"), 200);
                    activatePopup.dismiss();
                })
                .item2ClickListener(() -> {
                    startActivity(new Intent(getContext(), SnTpmsRegisterActivity.class));
                    activatePopup.dismiss();
                })
                .bottomClickListener(() -> {
                    activatePopup.dismiss();
                })
                .build();
    }
}
