/*
 * Hosts the diagnosis home screen as a tabbed pager: a check page, plus a reports page when the
 * user is logged in at the time the list is built. Every top-bar button enters
 * topMenuViewClickById. That method sends logged-out users to login, opens serial-number
 * registration when no serial is stored, and otherwise starts the Bluetooth flow or the tools
 * screen. The Bluetooth icon follows DiagnoseConstants.driviceConnStatus and is redrawn after
 * resume and whenever the check page calls ConnectNotify. Main-thread EventBus events and a
 * daily-topic request, which writes into PreferenceHelper, are its other inputs.
 */
package com.evratix.thinksnsplus.modules.home.diagnose;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.Nullable;

import com.renvenix.diagnose.Activity.Bluetooth.BluetoothTcarActivity;
import com.renvenix.diagnose.activity.serialnumber.SnListActivity;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.baseproject.widget.TabSelectView;
import com.evratix.baseproject.widget.vin.GuiderPopupWindow;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.utils.ActivityHandler;
import com.evratix.common.utils.MLog;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.common.utils.StatusBarUtils;
import com.evratix.thinksnsplus.SnRegsterDialog;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DailyTopicInfo;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.diagnose.report.DiagnoseReportFragment;
import com.evratix.thinksnsplus.modules.home.tools.ToolsActivityNew;
import com.evratix.thinksnsplus.modules.login.LoginActivityNew;
import com.evratix.thinksnsplus.utils.DemoTpmsUtils;
import com.evratix.thinksnsplus.utils.SafeRenewUtil;

import app.config2.StringUtils2;
import app.diag.datastream.DeviceTypeUtils;
import app.diag.datastream.LocationPermissionHelper;
import app.di.component.BaseSubscriber;
import com.renvenix.framework.cache.PreferenceHelper;
import app.core.link.ConnectionManager;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.UserInfoRepository2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * @Describe 车诊
 */
public class DiagnoseFragment extends TSViewPagerFragment implements TabSelectView.TabClickListener {
    @BindView(R.id.tv_connect)
    public View tvConnect;
    @BindView(com.zenmeno.core.R.id.tv_title)
    public View tvTitle;
    @BindView(R.id.v_status_bar)
    public View v_status_bar;
    @BindView(R.id.iv_connect)
    public ImageView ivConnect;
    @BindView(R.id.tv_title_name)
    public TextView tvTitleName;
    @Inject
    public UserInfoBeanGreenDao diagnoseRepository;
    @Inject
    public UserInfoRepository2 topicRepository;
    @Inject
    public AuthRepository2 loginManager;

    private UserInfoBean userInfo;
    private DailyTopicInfo dailyTopic;
    private boolean resumed = false;
    /**
     * Callback the check page uses to ask this fragment to redraw the connection icon.
     */
    public interface ConnectNotify{
        void notifyConnect();
    }

    /**
     * Shows the guide only while the "iKnow" flag is false; the flag is written on dismiss, so a
     * guide that is never dismissed appears again next time.
     */
    private void showGuiderPopup() {

        boolean isGuider = SharePreferenceUtils.getBoolean(getContext(), "iKnow", false);

        if (!isGuider) {
            GuiderPopupWindow guiderPopupWindow = new GuiderPopupWindow(getActivity());
            guiderPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    SharePreferenceUtils.saveBoolean(getContext(), "iKnow", true);
                }
            });
            guiderPopupWindow.show();
        }
    }


    private void setDarkStatusBar() {
        StatusBarUtils.setDarkMode(mActivity);
    }

    private void showSnRegisterDialog() {
        // The dialog reports the chosen entry through handleSnMenuAction.
        SnRegsterDialog snRegsterDialog = new SnRegsterDialog(mActivity, 1, this::handleSnMenuAction);
        snRegsterDialog.show();
    }

    /**
     * Index 1 opens the serial list with flag "1", index 4 starts the TPMS demo, and any other
     * index does nothing.
     */
    private void handleSnMenuAction(int index) {
        if (index == 1) {
            startActivity(new Intent(mActivity, SnListActivity.class).putExtra("flag", "1"));
            return;
        }
        if (index == 4) {
            DemoTpmsUtils.startDemo(mActivity);
        }
    }

    private void connectBluetoothIfNeeded() {
        // Opens the Bluetooth screen only when no device is connected; if a connection is already
        // up, the tap leaves the screen as it is.
        if (!DiagnoseConstants.driviceConnStatus) {
            startActivity(new Intent(mActivity, BluetoothTcarActivity.class));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mActivity != null) {
            // The status bar change runs 300 ms later, on a Handler tied to the calling thread's
            // looper.
            new Handler().postDelayed(this::setDarkStatusBar, 300);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to the first page, and only if the adapter returns one.
        if (tsViewPagerAdapter != null && tsViewPagerAdapter.getItem(0) != null) {
            tsViewPagerAdapter.getItem(0).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        refreshDeviceNum();
        super.onResume();
        // The icon is redrawn 100 ms after resume; refreshConnectIcon checks for a null ivConnect
        // in case the view is gone by then.
        new Handler().postDelayed(this::refreshConnectIcon, 100);
        resumed = true;
        StatusBarUtils.setDarkMode(mActivity);
    }
    /**
     * Registers the request's Disposable with the base class through addSubscrebe.
     */
    public static void forwardSubscription(DiagnoseFragment diagnoseFragment, Disposable disposable) {
        diagnoseFragment.addSubscrebe(disposable);
    }
    public static void forwardDailyTopic(DiagnoseFragment diagnoseFragment, DailyTopicInfo dailyTopicInfo) {
        diagnoseFragment.saveDailyTopic(dailyTopicInfo);
    }
    /**
     * 保存当日话题
     *
     */
    private void saveDailyTopic(DailyTopicInfo topic) {
        // A topic with a non-empty name stores both its name and id, so name "A" with id 7 gives
        // topic="A" and topic_id=7; a null topic or blank name writes topic="" and leaves the
        // earlier topic_id as it was.
        dailyTopic = topic;
        if (dailyTopic != null && !TextUtils.isEmpty(dailyTopic.getName())) {
            PreferenceHelper.getInstance(mActivity).putString("topic", dailyTopic.getName());
            PreferenceHelper.getInstance(mActivity).putLong("topic_id", dailyTopic.getId());
        }else {
            PreferenceHelper.getInstance(mActivity).putString("topic", "");
        }
    }
    public void requestDailyTopic() {
        // Cleared first so no earlier topic stays in the field while the request is pending.
        dailyTopic = null;
        // Success, exception and failure all end in saveDailyTopic, the last two with null, so
        // every outcome leaves the stored topic either set or blank.
        topicRepository.getDailyTopic().subscribe(new BaseSubscriber<DailyTopicInfo>() {
            @Override
            public void onSuccess(DailyTopicInfo data) {
                forwardDailyTopic(DiagnoseFragment.this, data);
            }

            @Override
            public void onException(Throwable throwable) {
                forwardDailyTopic(DiagnoseFragment.this, null);
            }

            @Override
            public void onFailure(String message, int code) {
                forwardDailyTopic(DiagnoseFragment.this, null);
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                forwardSubscription(DiagnoseFragment.this, d);
            }

        });
    }
    /**
     * Runs only when logged in; the key joins "devices_num" with the stored user_id, so user "42"
     * reads "devices_num42".
     */
    private void refreshDeviceNum() {
        if(loginManager.isLogin()){
            String useId = PreferenceHelper.getInstance(BaseApplication.getContext()).getString("user_id", "");
            SharePreferenceUtils.getInterger(getContext(),"devices_num"+useId);
        }
    }

    @Override
    public List<Fragment> initFragments() {
        // The list is built only once, so the reports page depends on the login state at the first
        // call and is not added or removed later.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            PreferenceHelper.getInstance(getActivity()).getString("serialNo");

            DiagnoseCheckMiniFragment fragment = DiagnoseCheckMiniFragment.newInstance();
            // Lets the check page trigger refreshConnectIcon whenever it calls notifyConnect.
            fragment.setConnectNotify(new ConnectNotify() {
                @Override
                public void notifyConnect() {
                    refreshConnectIcon();
                }
            });
            mFragmentList.add(fragment);
            if(loginManager.isLogin()){
                mFragmentList.add(new DiagnoseReportFragment( ));
            }
        }
        return mFragmentList;
    }

    @Override
    public List<String> initTitles() {
        return Arrays.asList(getString(com.fenrerix.video.R.string.fragment_diagnose_check), getString(com.fenrerix.video.R.string.reports));
    }

    @Override
    public void initView(View rootView) {
        // Injection must come before super.initView so that loginManager and topicRepository are
        // set before the base setup and everything after it.
        AppApplication.AppComponentHolder.getAppComponent().inject(this);
        super.initView(rootView);
        setDefStatusBar(v_status_bar);
        mTsvToolbar.setLeftImg(0);
        /** 自定义字体 */
        Typeface face = Typeface.createFromAsset(getResources().getAssets(), "fonts/ariblk.ttf");
        // The typeface loaded above is applied only to tvTitleName; Typeface.createFromAsset
        // throws if fonts/ariblk.ttf is missing from the assets.
        tvTitleName.setTypeface(face);
        refreshDeviceNum();
        setTabListener(this);

    }


    public void refreshConnectIcon() {
        // ivConnect is null before binding and after unbind, and this return covers delayed or
        // callback calls that land in those windows.
        if (null == ivConnect) return;
        if (DiagnoseConstants.driviceConnStatus) {
            ivConnect.setImageResource(com.zenmeno.core.R.mipmap.home_icon_bluetooth_red);
        } else {
            ivConnect.setImageResource(com.zenmeno.core.R.mipmap.home_icon_bluetooth_disable);
        }
    }

    @Override
    public int tabSpacing() {
        return getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.spacing_bigger_large_58);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public int setStatusBarColor() {
        return com.fenrerix.video.R.color.bgColor;
    }

    @Override
    public boolean setStatusbarGrey() {
        return false;
    }

    @Override
    public boolean isImmersion() {
        return true;
    }
    @Override
    public boolean setStatusBarView() {
        return false;
    }
    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        // Events that are null or report failure are dropped before the type switch.
        if (event == null || !event.isSuccessful()) {
            return;
        }
        MLog.e("ykw", "diagnose check fragment eventbus 监听:"+ event.getEventType());
        switch (event.getEventType()) {
            case 129:
                // Type 129 shows the renew dialog only on a type-4 device; on any other device it
                // falls through to break and does nothing.
                if (DeviceTypeUtils.isType4Device()) {
                    SafeRenewUtil.showSafeRenewDialog(mActivity, 0);
                    return;
                }
                break;
            case 144: {
                // Type 144 closes the center loading dialog.
                hideCenterLoading();
            }
            break;
            default:
                break;
        }

    }

    @OnClick({R.id.iv_tools, R.id.tv_connect, R.id.iv_connect})
    public void topMenuViewClickById(View view) {
        // Demo data is cleared on every top-bar tap, before any login or serial check.
        DemoTpmsUtils.clearDemoInfo();
        // For a logged-out user, every other activity is finished, the login screen is started,
        // and this activity finishes as well.
        if (!loginManager.isLogin()) {
            ActivityHandler.getInstance().finishAllActivityEcepteCurrent();
            startActivity(new Intent(getActivity(), LoginActivityNew.class));
            getActivity().finish();
            return;
        }
        String serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        // The tools button skips the serial check: with no stored serial, a tap on iv_connect
        // opens the registration dialog, while a tap on iv_tools still opens the tools screen.
        if (view.getId() != R.id.iv_tools && StringUtils2.isEmpty(serialNo) ) {
            showSnRegisterDialog();
            return;
        } 
        int i = view.getId();
        if (i == R.id.iv_connect || i == R.id.tv_connect) {
            // The second argument tells the helper whether a connection object already exists, and
            // connectBluetoothIfNeeded is passed as the action it runs.
            new LocationPermissionHelper(this, ConnectionManager.getInstance().getConnection() != null, this::connectBluetoothIfNeeded);
            StatisticsUtils.click("key_home_click_bluetooth");
        } else if (i == R.id.iv_tools) {
            // When isFastClick reports true, the tap returns before starting ToolsActivityNew or
            // logging the click.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            startActivity(new Intent(mActivity, ToolsActivityNew.class));
            StatisticsUtils.click("key_home_gadget");
        }
    }

    @Override
    public int getOffsetPage() {
        return 2;
    }

    @Override
    public String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.fragment_diagnose_check);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The device count is refreshed only when the fragment is attached and its view has a
        // window token and is VISIBLE, so hint changes that arrive before layout skip the refresh.
        if (isAdded() && isVisibleToUser && getView() != null && getView()
                .getWindowToken() != null && getView().getVisibility() == View.VISIBLE) {
            refreshDeviceNum();
        }
        // The dark status bar is reapplied on every visible hint, whatever the view checks above
        // decided.
        if(isVisibleToUser&&mActivity!=null){
            StatusBarUtils.setDarkMode(mActivity);
        }
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_diagonse2;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public void tabClickListener(int position) {
    }

    @Override
    public boolean getIsNeedChooseItemToBig() {
        return true;
    }
}
