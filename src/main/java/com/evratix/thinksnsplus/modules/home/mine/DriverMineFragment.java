/*
 * Drives the driver's personal page: the user header, membership status, points, free VIN quota
 * and the list of bound devices, and sends taps to other screens. Data comes back through the
 * MineContract view callbacks (setUserInfo, setDeviceList, setVipTime and the share-code
 * callbacks), which refreshUserData asks the presenter for whenever the page resumes or becomes
 * visible to the user. The selected device's serial number lives in PreferenceHelper under
 * "serialNo". It is read to gate screens that need a device and written when a device row is
 * tapped. Dependencies are injected on an io thread in onCreate. A successful CommonEvent of type
 * 137 redraws the VIN section from ApplicationConfig.driverVinInfo.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenix.data.beans.VipTimeBean;
import com.renvenix.diagnose.activity.btfirwarefix.BluetoothFirwareFixActivity;
import com.renvenix.diagnose.activity.member.MemberActivity;
import com.renvenix.diagnose.activity.report.DiagnoseReportActivity;
import com.renvenix.diagnose.activity.sn.FirmwareSelectActivity;
import com.renvenix.diagnose.activity.serialnumber.SnListActivity;
import com.renvenix.feedback.DiagnoseFeedbackActivity;
import com.evtavo.thinkim.core.im.ThinkClient;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.config.ApiConfig;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.baseproject.recyclerview.MultiItemTypeAdapter;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.baseproject.utils.FastClickUtil;
import com.renvenix.framework.utils.language.LanguageUtils;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.bean.DeviceListBean;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.MLog;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.common.utils.StatusBarUtils;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.SnRegsterDialog;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserCertificationInfo;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoActivityNew;
import com.evratix.thinksnsplus.modules.home.find.MyFindPersonalPageFragment;
import com.evratix.thinksnsplus.modules.home.mine.order.NewOrderListActivity;
import com.evratix.thinksnsplus.modules.settings.SettingActivityNew;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.evratix.thinksnsplus.utils.DemoTpmsUtils;
import com.evratix.thinksnsplus.utils.ImageUtils;

import com.renvenix.framework.cache.PreferenceHelper;
import app.core.link.ConnectionManager;
import app.diagnose.manager.DiagnoseManager;
import app.config2.StringUtils2;
import app.devicelist.SnListAdapter;
import app.diag.datastream.DeviceTypeUtils;
import app.diag.soft.SoftDataManager;
import app.user.UserHelper;
import app.mine.di.MineDataManager;
import app.mine.di.MineModule;
import app.injection.repository.DaggerDriverMinePresenterComponent;
import app.devicelist.DriverVinAdapter;
import app.social.plus.data.source.repository.DiagnoseShareRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Implements the presenter's view. Each setter below only updates widgets and cached fields; the
 * presenter decides when they are called.
 */
public class DriverMineFragment extends TSFragment<MineContract.Presenter> implements MineContract.View {

    @Inject
    public MineDataManager mineDataManager;

    private UserInfoBean userInfo;

    /**
     * Shared instance handed out by getInstance; it is created on first request and reused after
     * that.
     */
    private static DriverMineFragment instance;
    /**
     * Backing list handed to deviceAdapter in initDeviceList. It must be changed in place
     * (clear/addAll), because replacing the reference would leave the adapter showing the old
     * list.
     */
    private List<DeviceListBean> deviceList;
    private SnListAdapter deviceAdapter;

    private DiagnoseShareRepository diagnoseShareManager = new DiagnoseShareRepository(((Application) BaseApplication.getContext()));
    /**
     * Last points value received. It starts as "0", is replaced only by a non-empty successful
     * fetch, and is written back into tvTotalPoint on every resume.
     */
    private String shareCode = "0";
    private DriverVinAdapter vinAdapter;

    @BindView(R.id.ll_driver_free)
    public LinearLayout llDriverFree;

    @BindView(R.id.iv_members_entrance)
    public ImageView mIvMembersEntrance;

    @BindView(R.id.tv_count)
    public TextView tvCount;

    @BindView(R.id.tv_time)
    public TextView tvTime;

    @BindView(R.id.tv_vin_num)
    public TextView tvVinNum;

    @BindView(R.id.tv_vip_text1)
    public TextView mTvVipText1;

    @BindView(R.id.tv_vip_text2)
    public TextView mTvVipText2;

    @BindView(R.id.iv_vip_logo)
    public ImageView mIvVipLogo;

    @BindView(com.us.thinkcarpro.R.id.v_dot)
    public View v_dot;

    @BindView(R.id.iv_head_icon)
    public UserAvatarView mIvHeadIcon;

    @BindView(R.id.tv_user_name)
    public TextView mTvUserName;

    @BindView(R.id.tv_user_signature)
    public TextView mTvUserSignature;

    @BindView(R.id.rl_members_entrance)
    public RelativeLayout mRlMembersEntrance;

    @BindView(R.id.tv_points_size)
    public TextView tvTotalPoint;

    @BindView(R.id.ll_vin_get)
    public TextView llVinGet;

    @BindView(R.id.rv_driver_free)
    public RecyclerView rvDriverFree;

    @BindView(R.id.rv_my_device)
    public RecyclerView rvMyDevice;

    /**
     * Serial number read in the most recent refreshUserData, and passed to getVipTime.
     */
    private String serialNo;

    /**
     * These static accessors let the anonymous listeners below reach the host activity and the
     * adapter through an explicit fragment reference. Each one returns the field as it is at call
     * time.
     */
    public static Activity getIntentActivity(DriverMineFragment driverMineFragment) {
        return driverMineFragment.mActivity;
    }

    public static Activity getFragmentActivity(DriverMineFragment driverMineFragment) {
        return driverMineFragment.mActivity;
    }

    public static SnListAdapter getDeviceAdapter(DriverMineFragment driverMineFragment) {
        return driverMineFragment.deviceAdapter;
    }

    public static Activity getSnActivity(DriverMineFragment driverMineFragment) {
        return driverMineFragment.mActivity;
    }

    public static List getDeviceList(DriverMineFragment driverMineFragment) {
        return driverMineFragment.deviceList;
    }

    public static Activity getFirmwareActivity(DriverMineFragment driverMineFragment) {
        return driverMineFragment.mActivity;
    }

    public static Activity getTpmsActivity(DriverMineFragment driverMineFragment) {
        return driverMineFragment.mActivity;
    }

    /**
     * Creates the fragment lazily on the first call; later calls return the same object.
     */
    public static DriverMineFragment getInstance() {
        if (null == instance) {
            instance = new DriverMineFragment();
        }
        return instance;
    }

    /**
     * Becomes true once onResume has run.
     */
    private boolean resumedFlag = false;
    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_driver_mine;
    }

    @Override
    public boolean showToolBarDivider() {
        return false;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        // Bluetooth firmware repair needs a selected device. With no stored serial number the user
        // gets the registration dialog instead of the repair screen.
        rootView.findViewById(R.id.bt_firmware_fix_blue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops repeated taps that FastClickUtil treats as too quick.
                if (FastClickUtil.isFastClick()) return;
                if (StringUtils2.isEmpty(PreferenceHelper.getInstance(getFragmentActivity(DriverMineFragment.this)).getString("serialNo"))) {
                    showSnRegisterDialog();
                } else {
                    startActivity(new Intent(getIntentActivity(DriverMineFragment.this), BluetoothFirwareFixActivity.class));
                }
            }
        });

        // Opens the study web page in the in-app browser, with the current app language added to
        // the query so the page is localised.
        rootView.findViewById(R.id.rl_study).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastClick()) return;
                CustomWEBActivity.startWeb(getActivity(), "http://studymachine.app.example/#/diagnosticstudy?logintype=androidapp&lang="
                        + LanguageUtils.getLanguage() + "&em=ExampleApp_Pro", "Study");
            }
        });

        // The device list must be set up here, after the views are bound, because it configures
        // rvMyDevice.
        initDeviceList();
    }

    /**
     * Binds deviceAdapter to the shared deviceList and makes a tapped row the active device. The
     * order icon is hidden because this list is only for choosing a device.
     */
    private void initDeviceList() {
        this.deviceList = new ArrayList<>();
        deviceAdapter = new SnListAdapter(getContext(), deviceList);
        deviceAdapter.setShowOrderIcon(false);
        deviceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Stores false under "user_first_login" plus the current user id (empty string if
                // none), so the first-login state is kept for each account.
                String userId = PreferenceHelper.getInstance(BaseApplication.getContext()).getString("user_id", "");
                SharePreferenceUtils.saveBoolean(getContext(), "user_first_login" + userId, false);

                String sn = deviceList.get(position).getDevice_sn();
                // Marks the tapped serial as the default and redraws every row, so the previous
                // selection loses its mark.
                deviceAdapter.setDefaultSn(sn);
                deviceAdapter.notifyDataSetChanged();
                // Saves the serial, whether the device is Bluetooth (is_new_blue == 1) and its
                // sn_type. Other screens read these preference keys as the active device.
                PreferenceHelper.getInstance(getActivity()).putString("serialNo", sn);
                PreferenceHelper.getInstance(getActivity()).putBoolean("is_bluetooth", deviceList.get(position).getIs_new_blue() == 1);
                PreferenceHelper.getInstance(getActivity()).putInt("is_sn_type", deviceList.get(position).getSn_type());
                // Resets and then closes the current link, so the next connection is made to the
                // newly chosen device and not the old one.
                ConnectionManager.getInstance().resetDevice();
                ConnectionManager.getInstance().closeConnection();
                // Tells subscribers of the "event_pager_update" tag which serial is now selected.
                EventBus.getDefault().post(sn, "event_pager_update");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvMyDevice.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMyDevice.setAdapter(deviceAdapter);
        // The list sits inside a scrolling parent, so its own nested scrolling is off and its size
        // is treated as fixed.
        rvMyDevice.setHasFixedSize(true);
        rvMyDevice.setNestedScrollingEnabled(false);
    }

    /**
     * Dialog mode 1 offers device registration when no serial is stored. Result 1 opens the serial
     * list with flag "1", result 4 starts the TPMS demo, and any other result does nothing.
     */
    public void showSnRegisterDialog() {
        new SnRegsterDialog(mActivity, 1, new SnRegsterDialog.OnSnRegisterListener() {
            @Override
            public void onSnRegister(int res) {
                if (res == 1) {
                    startActivity(new Intent(getSnActivity(DriverMineFragment.this), SnListActivity.class).putExtra("flag","1"));
                }else if (res==4){
                    DemoTpmsUtils.startDemo(getTpmsActivity(DriverMineFragment.this));
                }
            }
        }).show();
    }

    private void injectDependencies(ObservableEmitter subscriber) throws Throwable {
        DaggerDriverMinePresenterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .mineModule(new MineModule(DriverMineFragment.this))
                .build()
                .inject(DriverMineFragment.this);

        subscriber.onComplete();
    }

    @Override
    public boolean isImmersion() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.mine_personal_page);
    }

    @Override
    public int setLeftImg() {
        return 0;
    }

    /**
     * The Observable runs injectDependencies on the io scheduler and prints any error, so
     * mineDataManager is assigned only when that background work has finished.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Dependency injection runs off the main thread
        Observable.create(subscriber -> injectDependencies(subscriber)).
                subscribeOn(Schedulers.io())
                .subscribe(o -> {
                }, Throwable::printStackTrace);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the current visibility hint, so the presenter is asked for data only when this
        // page is the one shown to the user.
        refreshUserData(getUserVisibleHint());
        // Shows the cached code without the points suffix; a later success or error callback
        // replaces it with the suffixed text.
        tvTotalPoint.setText(shareCode);
        resumedFlag = true;
        updateVinInfo();
        // The repair red dot shows only when the flag is set and was recorded for the serial that
        // is now selected. After switching devices the dot is hidden even though the flag is still
        // true.
        boolean showDot = PreferenceHelper.getInstance(mActivity).getBoolean("SHOW_BLUETOOTH_FIX_DOT", false);
        String oldDotSn = PreferenceHelper.getInstance(mActivity).getString("SHOW_BLUETOOTH_FIX_DOT_SN", "");
        String newSn = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
        if (showDot && oldDotSn.equals(newSn)) {
            v_dot.setVisibility(View.VISIBLE);
        } else {
            v_dot.setVisibility(View.GONE);
        }

    }

    /**
     * Dialog mode 2. When isIntent is true, results 1 and 3 finish the host activity with -1
     * (Activity.RESULT_OK). Result 3 also opens the installation guide.
     */
    public void showRegisterDialog(boolean isIntent, String title) {
        new SnRegsterDialog(mActivity, 2, new SnRegsterDialog.OnSnRegisterListener() {
            @Override
            public void onSnRegister(int res) {
                if (res == 1) {
                    if (isIntent) {
                        getActivity().setResult(-1);
                        getActivity().finish();
                    }
                } else if (res == 3) {
                    if (isIntent) {
                        getActivity().setResult(-1);
                        getActivity().finish();
                    }
                    // The guide URL always gets the language. "&email=" plus the address is added
                    // only if the logged-in user has an email; with no auth bean or user, nothing
                    // is opened.
                    AuthBean authBean = AppApplication.getAuthBean();
                    if (authBean != null) {
                        UserInfoBean userInfoBean = authBean.getUser();
                        if (userInfoBean != null) {
                            String email = userInfoBean.getEmail();
                            if (email != null) {
                                CustomWEBActivity.startWeb(getActivity(), ApiConfig.H5ApiConfig.HOW_TO_INSTALL + LanguageUtils.getLanguage() + "&email" + "=" + email);
                            } else {
                                CustomWEBActivity.startWeb(getActivity(), ApiConfig.H5ApiConfig.HOW_TO_INSTALL + LanguageUtils.getLanguage());
                            }
                        }
                    }
                }
            }
        }).show();
    }

    /**
     * Handles every listed click target. Device-independent entries open directly. Web entries
     * need a loaded user email, and the report entry needs a stored serial number.
     */
    @OnClick({2131429821, R.id.bt_setting, 2131429843, R.id.bt_mine_device, R.id.bt_mine_report, R.id.bt_mine_order
            , R.id.bt_diagnose_feedback, R.id.bt_firmware_fix, R.id.bt_contact_us, 2131429835, 2131429825, 2131429844
            , R.id.tv_invitation, R.id.tv_shop, R.id.tv_points_center, 2131429887})
    public void onViewClicked(View view) {
        // Demo data is cleared before the fast-click check, so even a rejected double tap clears
        // it.
        DemoTpmsUtils.clearDemoInfo();
        if (FastClickUtil.isFastClick()){
            return;
        }
        // The serial is read once here and passed to the web pages as their device parameter.
        String sn = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        switch (view.getId()) {
            case R.id.bt_contact_us:
                StatisticsUtils.click("key_me_contact_us");

                // Web pages that carry the email do nothing until setUserInfo has supplied a user
                // with a non-empty email.
                if (userInfo == null || TextUtils.isEmpty(userInfo.getEmail()))
                    return;
                // Global flag that the web screen reads: these pages are opened without the native
                // title.
                ApplicationConfig.isShowH5Title = false;
                CustomWEBActivity.startWeb(getActivity(),
                        "https://h5.app.example/contactus?email=" + userInfo.getEmail() + "&logintype=androidapp&lang="
                                + LanguageUtils.getLanguage() + "&em=exampleTS&appid=YOUR_APP_ID", getString(com.fenrerix.video.R.string.mine_contact_us));

                break;
            case R.id.rl_members_entrance:
                startActivity(new Intent(mActivity, MemberActivity.class));
                break;
            case R.id.bt_firmware_fix:
                StatisticsUtils.click("key_me_firmware_fix");
                startActivity(new Intent(mActivity, FirmwareSelectActivity.class));
                break;
            case R.id.bt_mine_report:
                StatisticsUtils.click("key_me_reports");
                // Reports need a selected device. Without one the registration dialog is shown and
                // no screen is opened.
                if (StringUtils2.isEmpty(PreferenceHelper.getInstance(mActivity).getString("serialNo"))) {
                    showSnRegisterDialog();

                    return;
                }
                startActivity(new Intent(mActivity, DiagnoseReportActivity.class));
                break;
            case R.id.bt_diagnose_feedback:
                StatisticsUtils.click("key_me_diagnose_feedback");
                startActivity(new Intent(mActivity, DiagnoseFeedbackActivity.class));
                break;
            case R.id.rl_head_icon:
            case R.id.rl_userinfo_container:
                startActivity(new Intent(mActivity, UserInfoActivityNew.class));
                break;
            case R.id.bt_setting:
                startActivity(new Intent(mActivity, SettingActivityNew.class));
                break;
            case R.id.tv_shop:
                if (userInfo == null || TextUtils.isEmpty(userInfo.getEmail()))
                    return;
                //积分商城
                ApplicationConfig.isShowH5Title = false;
                CustomWEBActivity.launchWithEmail(mActivity, ApiConfig.H5ApiConfig.NEW_POINT, sn, 0, getString(com.fenrerix.video.R.string.points_mall), userInfo.getEmail());
                break;
            case R.id.tv_invitation:
                if (userInfo == null || TextUtils.isEmpty(userInfo.getEmail()))
                    return;
                ApplicationConfig.isShowH5Title = false;
                CustomWEBActivity.launchWithEmail(mActivity, ApiConfig.H5ApiConfig.INVITE_FRIENDS, sn, 0, getString(com.fenrerix.video.R.string.invite), userInfo.getEmail());
                break;
            case R.id.tv_points_center:
                if (userInfo == null || TextUtils.isEmpty(userInfo.getEmail()))
                    return;
                StatisticsUtils.click("key_me_sign_in");
                ApplicationConfig.isShowH5Title = false;
                CustomWEBActivity.launchWithEmail(mActivity, ApiConfig.H5ApiConfig.NEW_POINT_, sn, 0, getString(com.fenrerix.video.R.string.points_center), userInfo.getEmail());
                break;
            case R.id.bt_mine_device:
                StatisticsUtils.click("key_me_my_devices");


                startActivity(new Intent(mActivity, SnListActivity.class));
                break;
            case R.id.bt_mine_order:
                StatisticsUtils.click("key_me_my_orders");
                Intent intent = new Intent(getActivity(), NewOrderListActivity.class);
                Bundle bundle = new Bundle();
                // The currency settings are attached only when the system config has loaded.
                // Otherwise the order list gets an empty bundle.
                if (mineDataManager.getSystemConfigBean() != null) {
                    bundle.putSerializable("config", mineDataManager.getSystemConfigBean().getCurrency().getSettings());
                }
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent commonEvent) {
        // Ignores null and unsuccessful events. Only event type 137 triggers a redraw of the VIN
        // section; other types fall through.
        if (commonEvent != null && commonEvent.isSuccessful()) {
            MLog.e("dev", "diagnose check fragment eventbus 监听:" + commonEvent.getEventType());
            switch (commonEvent.getEventType()) {
                case 137:
                    updateVinInfo();
                    break;
            }
        }

    }

    /**
     * Renders the free VIN quota from the global driverVinInfo. With no info, the whole free-VIN
     * block is hidden.
     */
    private void updateVinInfo() {
        if (ApplicationConfig.driverVinInfo != null) {
            // The label shows the total free count, for example "VIN * 3" when free_num is 3.
            tvVinNum.setText("VIN * " + ApplicationConfig.driverVinInfo.getFree_num());
            tvTime.setText("");
            // A null list stops here after the label is set, leaving the counter, the buttons and
            // the list as they were.
            if (ApplicationConfig.driverVinInfo.getList() == null) return;
            // The subtraction runs before the string join, giving remaining/total. With free_num 3
            // and 1 used entry this shows "2/3"; when every free entry is used the counter is
            // hidden.
            if (ApplicationConfig.driverVinInfo.getList().size() != ApplicationConfig.driverVinInfo.getFree_num()) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(ApplicationConfig.driverVinInfo.getFree_num() - ApplicationConfig.driverVinInfo.getList().size() + "/" + ApplicationConfig.driverVinInfo.getFree_num());
            } else {
                tvCount.setVisibility(View.GONE);
            }
            PreferenceHelper.getInstance(mActivity).getString("serialNo");
            // The free-VIN block is shown only for driver devices that are not type 4.
            if (DeviceTypeUtils.isThinkDriver() && !DeviceTypeUtils.isType4Device()) {
                llDriverFree.setVisibility(View.VISIBLE);
                // The claim button appears only while used entries are fewer than free ones; with
                // 1 of 3 used it stays visible. Tapping it enters the auto-diagnose module.
                if (ApplicationConfig.driverVinInfo != null
                        && ApplicationConfig.driverVinInfo.getList().size() < ApplicationConfig.driverVinInfo.getFree_num()) {
                    llVinGet.setVisibility(View.VISIBLE);
                    llVinGet.setEnabled(true);
                    llVinGet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DiagnoseManager.getInstance().enterDiagModule(getFirmwareActivity(DriverMineFragment.this), DiagnoseManager.autoDiagnoseFragmentName);
                        }
                    });

                } else {
                    llVinGet.setVisibility(View.GONE);
                    llVinGet.setEnabled(false);
                }
            } else {
                llDriverFree.setVisibility(View.GONE);
            }
            // A new adapter is built from the current list on every call, so the rows always match
            // the latest driverVinInfo.
            vinAdapter = new DriverVinAdapter(getContext(), ApplicationConfig.driverVinInfo.getList());
            rvDriverFree.setLayoutManager(new LinearLayoutManager(getContext()));
            rvDriverFree.setAdapter(vinAdapter);
            rvDriverFree.setHasFixedSize(true);
            rvDriverFree.setNestedScrollingEnabled(false);
        } else {
            llDriverFree.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setNewFollowTip(int newTipNum) {
        //用户关注的变化提示
    }

    @Override
    public void setNewFriendsTip(int newTipNum) {
        //粉丝提示
    }

    @Override
    public void setNewPersonalPageMessage(boolean isNewTipShow) {
        //新的消息提示
    }

    @Override
    public void setNewSystemInfo(boolean isNewInfo) {
        //系统消息提示
    }

    /**
     * Null input is ignored. The first user loaded always draws the avatar. Later users redraw it
     * only when the avatar reference differs (by equals) from the cached one, or when
     * AppApplication.needRefreshAvatar is set.
     */
    @Override
    public void setUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean == null) return;
        if (userInfo == null) {
            ImageUtils.loadCircleUserHeadPic(userInfoBean, mIvHeadIcon);
        } else {
            boolean avatarChanged = userInfoBean.getAvatar() != null
                    && (userInfo.getAvatar() == null || !userInfoBean.getAvatar().equals(userInfo.getAvatar()));
            boolean vipChanged = (userInfoBean.getVerified() != null
                    && userInfoBean.getVerified().getType() != null)
                    && (userInfo.getVerified() == null || !userInfoBean.getVerified().getType().equals(userInfo.getVerified().getType()));
            // After a redraw the global refresh flag is cleared and the new info is synced to the
            // IM profile, so one flag request causes only one reload.
            if (avatarChanged ||  AppApplication.needRefreshAvatar) {
                ImageUtils.loadCircleUserHeadPic(userInfoBean, mIvHeadIcon);
                AppApplication.needRefreshAvatar = false;
                MyFindPersonalPageFragment.syncImUserInfo(userInfoBean);
            }

        }

        mTvUserName.setText(userInfoBean.getName());
        // The signature line shows the email, or the default intro text when the email is empty.
        mTvUserSignature.setText(TextUtils.isEmpty(userInfoBean.getEmail()) ? getString(com.fenrerix.video.R.string.intro_default) : userInfoBean.getEmail());
        // Cached for the email checks in onViewClicked and for comparing the next update.
        userInfo = userInfoBean;

        // The avatar URL is pushed to UserHelper only when the presenter reports a login, the chat
        // client holder reports a logged-in session, and the avatar has a non-null URL.
        if (mPresenter.isLogin() && ThinkClient.ThinkClientHolder.getInstance().isLoggedIn()) {
            if(userInfo != null && userInfo.getAvatar() != null) {
                String ava = userInfo.getAvatar().getUrl();
                if(ava != null) {
                    UserHelper.INSTANCE.updateAvatar(ava);
                }
            }

        }

        if (mineDataManager.getSystemConfigBean() != null) {
            mineDataManager.getSystemConfigBean();
        }

    }

    @Override
    public void updateCertification(UserCertificationInfo userCertificationInfo) {

    }

    @Override
    public void setDeviceList(@NotNull List<DeviceListBean> data) {
        SoftDataManager.getInstance().deviceList = data;
        deviceList.clear();
        deviceList.addAll(data);
        deviceAdapter.notifyDataSetChanged();
    }

    /**
     * Expiration is in seconds: it is multiplied by 1000 to format the date and compared with the
     * current time in seconds. 0 means never opened. A future value, such as 1,000,500 against a
     * current 1,000,000, means active. A past value means expired.
     */
    @Override
    public void setVipTime(VipTimeBean data) {
        long l = data.getExpiration_time();
        long time1 = System.currentTimeMillis() / 1000L;
        String time = TimeUtils.millis2StringMDYOnly(l*1000);
        mRlMembersEntrance.setVisibility(View.VISIBLE);
        if (l == 0) {
            mIvMembersEntrance.setBackgroundResource(com.fenrerix.video.R.mipmap.ic_members_entrance);
            mIvVipLogo.setImageResource(com.fenrerix.video.R.mipmap.ic_vip_yellow_log);
            mTvVipText1.setTextColor(mActivity.getResources().getColor(com.fenrerix.video.R.color.color_B56C3F));
            mTvVipText1.setText(mActivity.getString(com.fenrerix.video.R.string.member_not_opened));
            mTvVipText2.setTextColor(mActivity.getResources().getColor(com.fenrerix.video.R.color.color_B56C3F));
            mTvVipText2.setText(mActivity.getString(com.fenrerix.video.R.string.learn_more_about_membership_benefits));

        } else if (l > 0 && l > time1) {

            mIvMembersEntrance.setBackgroundResource(com.fenrerix.video.R.mipmap.ic_red_members_entrance);
            mIvVipLogo.setImageResource(com.fenrerix.video.R.mipmap.ic_vip_logo);
            mTvVipText1.setTextColor(mActivity.getResources().getColor(com.fenrerix.video.R.color.color_BB4744));
            mTvVipText1.setText(mActivity.getString(com.fenrerix.video.R.string.thinkdiag_vip));
            mTvVipText2.setTextColor(mActivity.getResources().getColor(com.fenrerix.video.R.color.color_995226));
            mTvVipText2.setText(mActivity.getString(com.fenrerix.video.R.string.valid_until) + time);
        } else if (l < time1) {
            mIvMembersEntrance.setBackgroundResource(com.fenrerix.video.R.mipmap.ic_members_entrance);
            mIvVipLogo.setImageResource(com.fenrerix.video.R.mipmap.ic_vip_yellow_log);
            mTvVipText1.setTextColor(mActivity.getResources().getColor(com.fenrerix.video.R.color.color_B56C3F));
            mTvVipText1.setText(mActivity.getString(com.fenrerix.video.R.string.membership_expired));
            mTvVipText2.setTextColor(mActivity.getResources().getColor(com.fenrerix.video.R.color.color_B56C3F));
            mTvVipText2.setText(mActivity.getString(com.fenrerix.video.R.string.membership_expired_on, time));
        }

    }


    /**
     * refreshUserData runs before the view checks because it only needs the presenter. The device
     * selection, VIN section and status bar are touched only once the activity and root view
     * exist.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        refreshUserData(isVisibleToUser);
        if (isVisibleToUser) {
            if (mActivity == null || mRootView == null) return;
            refreshDeviceSelection();
            updateVinInfo();

            StatusBarUtils.setDarkMode(mActivity);
        } else {
            // When the page is hidden, the status bar is made transparent with dark icons and the
            // root stops fitting system windows, leaving the next page to set its own insets.
            if (mActivity == null || mRootView == null) return;
            StatusBarUtils.transparencyBar(mActivity);
            StatusBarUtils.setDarkMode(mActivity);
            mRootView.setFitsSystemWindows(false);
        }


    }


    /**
     * Does nothing unless the page is visible and the presenter exists. Otherwise it asks for
     * points, user info, new messages and certification, clears the new-fans count, and asks for
     * VIP time using the serial read just now.
     */
    private void refreshUserData(boolean isVisibleToUser) {
        if (isVisibleToUser && mPresenter != null) {
            mPresenter.getUserPoint();
            mPresenter.getUserInfoFromDB();
            mPresenter.updateUserNewMessage();
            mPresenter.updateUserInfo();
            mPresenter.getCertificationInfo();
            mineDataManager.cleanNewFans();
            mSystemConfigBean = mPresenter.getSystemConfigBean();
            serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
            mPresenter.getVipTime(serialNo);
        }

    }

    /**
     * Re-reads the stored serial and redraws the list, so a device chosen on another screen shows
     * up as selected here.
     */
    private void refreshDeviceSelection() {
        String sn = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
        deviceAdapter.setDefaultSn(sn);
        deviceAdapter.notifyDataSetChanged();
    }

    /**
     * On failure, shows zero points with the suffix and leaves the cached shareCode unchanged. The
     * null check skips this when the view is not bound.
     */
    @Override
    public void getShareCodeError() {
        if (tvTotalPoint != null) {

            tvTotalPoint.setText("0" + getString(com.fenrerix.video.R.string.integral));
        }
    }

    /**
     * A non-empty code is cached for onResume and shown with the points suffix. An empty code
     * shows "0" with the suffix and keeps the old cache.
     */
    @Override
    public void getShareCodeSuceess(String code) {
        if (tvTotalPoint != null) {
            if (TextUtils.isEmpty(code)) {

                tvTotalPoint.setText("0" + getString(com.fenrerix.video.R.string.integral));
            } else {
                shareCode = code;
                tvTotalPoint.setText(code + getString(com.fenrerix.video.R.string.integral));

            }

        }
    }


}
