/*
 * Shows the signed-in user's profile tab and sends each tap to another screen. Dagger fills
 * mineDataManager in onCreate. The presenter loads the user, message flags, certification and
 * system config whenever the tab is resumed or made visible, and it hands results back through the
 * MineContract.View callbacks below. setUserInfo keeps the last user bean, which later gates the
 * personal page and builds the rewards URL in getShareCodeSuceess. Click handlers read
 * mineDataManager and stored preferences, and the firmware path can detour through a serial-number
 * registration dialog.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.Nullable;

import com.renvenix.data.beans.VipTimeBean;
import com.renvenix.diagnose.Activity.FirmwareFixActivitity;
import com.renvenix.diagnose.activity.purchase.VehiclePurchaseActivity;
import com.renvenix.diagnose.activity.report.DiagnoseReportActivity;
import com.renvenix.diagnose.activity.shop.SoftDetailActivity;
import com.renvenix.diagnose.activity.serialnumber.SnListActivity;
import com.renvenix.feedback.DiagnoseFeedbackActivity;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.config.ApiConfig;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.common.bean.DeviceListBean;
import com.evratix.thinksnsplus.SnRegsterDialog;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserCertificationInfo;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoActivityNew;
import com.evratix.thinksnsplus.modules.home.find.MyFindPersonalPageFragment;
import com.evratix.thinksnsplus.modules.home.mine.order.NewOrderListActivity;
import com.evratix.thinksnsplus.modules.settings.SettingActivityNew;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.evratix.thinksnsplus.utils.DemoTpmsUtils;
import com.evratix.thinksnsplus.utils.ImageUtils;

import app.config2.StringUtils2;
import com.renvenix.framework.cache.PreferenceHelper;
import app.social.core.modules.home.mine.DaggerNewMineComponent;
import app.mine.di.MineDataManager;
import app.mine.di.MineModule;

import java.util.Base64;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * @Describe 用来代表我的这个 tab Fragment
 */

public class NewMineFragment extends TSFragment<MineContract.Presenter> implements MineContract.View {

    /**
     * Filled by the Dagger component built in injectDependencies, on a background scheduler.
     * onCreate waits for that injection to finish, so click handlers see this field set.
     */
    @Inject
    public MineDataManager mineDataManager;

    @BindView(R.id.iv_head_icon)
    public UserAvatarView mIvHeadIcon;

    @BindView(R.id.tv_user_name)
    public TextView mTvUserName;
    @BindView(R.id.tv_user_signature)
    public TextView mTvUserSignature;
    @BindView(R.id.bt_personal_page)
    public CombinationButton btPersonalPage;
    @BindView(R.id.bt_account_managent)
    public CombinationButton btAccountManagent;
    @BindView(R.id.bt_firmware_fix)
    public CombinationButton jaldaVanFix;
    @BindView(R.id.bt_setting)
    public CombinationButton btSetting;
    @BindView(R.id.bt_diagnose_feedback)
    public CombinationButton btDiagnoseFeedback;
    @BindView(R.id.rl_userinfo_container)
    public RelativeLayout rlUserinfoContainer;

    /**
     * Last bean accepted by setUserInfo, and null until the first non-null bean arrives. It
     * decides whether the avatar must reload, gates the personal page, and supplies the name, id
     * and avatar for the rewards URL.
     */
    private UserInfoBean userInfo;

    /**
     * Builds the component from the application component and a MineModule bound to this fragment,
     * injects, then completes the emitter so that blockingSubscribe in onCreate returns. If the
     * build or the injection throws, onComplete is not reached and Observable.create passes the
     * error to the subscriber's error handler.
     */
    private void injectDependencies(ObservableEmitter emitter) throws Throwable {
        DaggerNewMineComponent.builder()
                .applicationComponent(AppApplication.AppComponentHolder.getAppComponent())
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
        emitter.onComplete();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dagger injection is run inside an RxJava source on the scheduler from Schedulers.io()
        Observable.create(emitter -> injectDependencies(emitter)).subscribeOn(Schedulers.io())
                .blockingSubscribe(o -> {

                }, Throwable::printStackTrace);
    }



    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_new_mine;
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    @Override
    public boolean showToolBarDivider() {
        return false;
    }

    @Override
    public boolean setUseStatusView() {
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

    @Override
    public void onResume() {
        super.onResume();
        // onResume covers returning to the tab. It reads the current visibility hint, so a hidden
        // page in a pager loads nothing.
        loadDataIfVisible(getUserVisibleHint());
    }

    /**
     * Pulls presenter data only when the page is visible and the presenter exists. When
     * setUserVisibleHint runs before a presenter is attached, nothing loads at that point.
     */
    private void loadDataIfVisible(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (mPresenter != null) {
                mPresenter.getUserInfoFromDB();
                mPresenter.updateUserNewMessage();
                mPresenter.updateUserInfo();
                mPresenter.getCertificationInfo();
                // Keeps the presenter's current system config in the inherited field; the order
                // button reads its config from mineDataManager instead.
                mSystemConfigBean = mPresenter.getSystemConfigBean();
            }
        }
    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadDataIfVisible(isVisibleToUser);
    }

    /**
     * Every case returns early when FastClickUtil reports a rapid repeat, on top of the debouncing
     * listener that the view binding installs.
     */
    @OnClick({R.id.rl_mine_order, R.id.bt_personal_page, R.id.bt_setting,R.id.bt_account_managent,R.id.bt_firmware_fix,R.id.bt_device_activi,R.id.bt_diagnose_feedback,R.id.bt_faq,
            R.id.rl_head_icon, R.id.rl_mine_report, R.id.rl_mine_cart, R.id.rl_userinfo_container, R.id.rl_mine_rewards,R.id.rl_mine_device})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_mine_order:
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), NewOrderListActivity.class);
                Bundle bundle = new Bundle();
                // The config extra is added only when a system config with a currency exists;
                // otherwise the order list starts without "config".
                if (mineDataManager.getSystemConfigBean() != null && mineDataManager.getSystemConfigBean().getCurrency() != null) {
                    bundle.putSerializable("config", mineDataManager.getSystemConfigBean().getCurrency().getSettings());
                }
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.bt_personal_page:
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // New-fan state is cleared even when no user is loaded yet. The personal page
                // opens only after setUserInfo has stored a bean.
                mineDataManager.cleanNewFans();
                if (userInfo != null) {
                    MyFindPersonalPageFragment.startPersonalPage(mActivity, userInfo);
                }
                break;
            case R.id.bt_setting:
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(mActivity, SettingActivityNew.class));
                break;
            case R.id.rl_head_icon:
            case R.id.rl_userinfo_container:
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(mActivity, UserInfoActivityNew.class));
                break;
            case R.id.rl_mine_report:
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(mActivity, DiagnoseReportActivity.class));
                break;

            case R.id.rl_mine_rewards:
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // Rewards open no screen directly: they ask the presenter for a coupon, and do
                // nothing if the presenter is absent.
                if (mPresenter != null) {

                    mPresenter.getCoupon();
                }
                break;

            case R.id.rl_mine_cart:
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // The cart reuses the software detail screen with the int extra flag set to 2.
                startActivity(new Intent(getActivity(),SoftDetailActivity.class).putExtra("flag",2));
                break;

            case R.id.rl_mine_device:

                if (FastClickUtil.isFastClick()) {
                    return;
                }

                startActivity(new Intent(mActivity, SnListActivity.class));

                break;

            case R.id.bt_account_managent:

                if (FastClickUtil.isFastClick()) {
                    return;
                }


                // Account management opens the vehicle purchase screen with fixed vehicle extras
                // and an int product_name of 1.
                Intent intent3=new Intent(getActivity(),VehiclePurchaseActivity.class);

                intent3.putExtra("carMake","BMW");
                intent3.putExtra("vin","12345688901122311");
                intent3.putExtra("carModel","X3");
                intent3.putExtra("carYear","2016");
                intent3.putExtra("product_name",1);
                startActivity(intent3);

                break;

            case R.id.bt_firmware_fix:

                if (FastClickUtil.isFastClick()) {
                    return;
                }

                // The firmware screen needs a serial number stored under the preference key
                // serialNo. An empty or missing value shows the registration dialog instead and
                // stops here.
                if(StringUtils2.isEmpty(PreferenceHelper.getInstance(mActivity).getString("serialNo"))){
                    showSnRegisterDialog();
                    return;
                }

                startActivity(new Intent(mActivity,FirmwareFixActivitity.class));

                break;

            case R.id.bt_diagnose_feedback:

                if (FastClickUtil.isFastClick()) {
                    return;
                }

                startActivity(new Intent(mActivity, DiagnoseFeedbackActivity.class));

                break;


            case R.id.bt_faq:

                if (FastClickUtil.isFastClick()) {
                    return;
                }

                CustomWEBActivity.startWeb(getActivity(),ApiConfig.H5ApiConfig.FAQ,"FAQ");
                break;
            case R.id.bt_device_activi:

                if (FastClickUtil.isFastClick()) {
                    return;
                }

                // Device activation reuses the serial-number list screen with the String extra
                // flag "1"; the plain device entry opens the same screen with no extras.
                startActivity(new Intent(mActivity, SnListActivity.class).putExtra("flag", "1"));


                break;
        }
    }

    /**
     * Shows the serial-number registration dialog. Its listener opens device activation for
     * refreshFlag 1, starts the demo for 4, and ignores any other value.
     */
    public void showSnRegisterDialog() {

        new SnRegsterDialog(mActivity, 1, new SnRegsterDialog.OnSnRegisterListener() {


            @Override
            public void onSnRegister(int refreshFlag) {

                if(refreshFlag==1){
                    startActivity(new Intent(mActivity, SnListActivity.class).putExtra("flag", "1"));
                }else if(refreshFlag==4){
                    DemoTpmsUtils.startDemo(mActivity);
                }
            }
        }).show();
    }




    @Override
    public void setUserInfo(UserInfoBean userInfoBean) {
        // Null beans are ignored, so the previous user stays on screen.
        if (userInfoBean == null) {
            return;
        }
        // The first bean always loads the avatar. Later beans reload it only when the avatar
        // changed or, failing that, when the verified type changed.
        if (userInfo == null) {
            ImageUtils.loadCircleUserHeadPic(userInfoBean, mIvHeadIcon);
        } else {
            boolean needUpdateIcon = false;
            // A new bean with no avatar never triggers a reload by itself, so the old picture
            // stays. For example, an unchanged avatar with a verified type that moves from one
            // non-null value to another reloads once.
            if (userInfoBean.getAvatar() != null) {
                if (userInfo.getAvatar() == null || !userInfoBean.getAvatar().equals(userInfo.getAvatar())) {
                    needUpdateIcon = true;
                }
            }
            if (!needUpdateIcon && userInfoBean.getVerified() != null && userInfoBean.getVerified().getType() != null) {
                if (userInfo.getVerified()==null|| !userInfoBean.getVerified().getType().equals(userInfo.getVerified().getType())) {
                    needUpdateIcon = true;
                }
            }
            if (needUpdateIcon) {
                ImageUtils.loadCircleUserHeadPic(userInfoBean, mIvHeadIcon);
            }
        }

        mTvUserName.setText(userInfoBean.getName());
        // The signature line shows the email, and falls back to the default intro text when the
        // email is null or empty.
        mTvUserSignature.setText(TextUtils.isEmpty(userInfoBean.getEmail()) ? getString(com.fenrerix.video.R.string.intro_default) : userInfoBean.getEmail());

        // Stored last so that the comparisons above run against the previous bean.
        userInfo = userInfoBean;
    }

    /**
     * The certification, friend, follow, system-info, VIP and device callbacks have empty bodies,
     * so those results change nothing on this screen.
     */
    @Override
    public void updateCertification(UserCertificationInfo userCertificationInfo) {
    }

    @Override
    public void setNewFriendsTip(int friend) {

    }

    @Override
    public void setNewFollowTip(int friend) {

    }

    @Override
    public void setNewPersonalPageMessage(boolean isShow) {
        // Shows or hides the tip marker on the personal page button.
        btPersonalPage.setLeftTipVisable(isShow);
    }

    @Override
    public void setNewSystemInfo(boolean isShow) {
    }

    @Override
    public void setVipTime(VipTimeBean result) {

    }

    @Override
    public void setDeviceList(@NotNull List<DeviceListBean> result) {
    }

    @Override
    public void getShareCodeSuceess(String codeContent) {
        // Needs both a share code and a loaded user; otherwise nothing opens.
        if (codeContent != null && userInfo != null) {

            // For name amy, user id 7 and code X1, the URL is REWARDS followed by
            // amy/uid/7/rcode/X1. The name is appended as it stands.
            String url = ApiConfig.H5ApiConfig.REWARDS
                    + userInfo.getName() + "/uid/"
                    + userInfo.getUser_id() + "/rcode/"
                    + codeContent;

            // Without an avatar URL, the page opens with the literal title Rewards. With one, the
            // avatar URL is sent Base64-encoded under /himg/ and the title comes from the
            // my_rewards string.
            if (userInfo.getAvatar() == null || TextUtils.isEmpty(userInfo.getAvatar().getUrl())) {
                CustomWEBActivity.startWeb(getActivity(),url,"Rewards");
            } else {

                String base64str = encodeUrlToBase64(userInfo.getAvatar().getUrl());
                // Below Android O the encoder returns null and no page opens at all. Uri.encode
                // escapes '+', '/' and '=', so a value ending in == becomes %3D%3D.
                if (base64str != null) {
                    String fullUrl = url + "/himg/" + Uri.encode(base64str);

                    CustomWEBActivity.startWeb(getActivity(),fullUrl,getString(com.fenrerix.video.R.string.my_rewards));
                }
            }
        }
    }

    /**
     * Encodes with the platform default charset using standard Base64, not URL-safe Base64; the
     * caller escapes its '+', '/' and '=' for the path. It returns null when
     * java.util.Base64 is not available, below Android O.
     */
    private String encodeUrlToBase64(String url) {
        String base64str = null;
        byte[] bytes = url.getBytes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            base64str = Base64.getEncoder().encodeToString(bytes);
        }
        return base64str;
    }

    @Override
    public void getShareCodeError() {
        // Every share-code failure shows the same fixed snackbar text.
        showSnackErrorMessage("Get ShareCode Failure");
    }
}
