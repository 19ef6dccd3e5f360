/*
 * Shows the user's share code and builds a share link from it. onCreate injects the presenter
 * through MyShareCodeComponentImpl, and initData asks the presenter for the code and fills the
 * avatar, the name and the link base from the user_info_data argument. The presenter answers
 * through getShareCodeSuceess or getShareCodeError, which set hasShareCode. The share button's
 * click handler checks that flag, appends the code to the link and passes it to
 * SystemShareUtil.shareText. The rule link opens IntegrationDetailActivity and forwards any config
 * argument.
 */
package com.evratix.thinksnsplus.modules.home.mine.sharecode;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.share.SystemShareUtil;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.common.utils.log.LogUtil;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.wallet.integration.detail.IntegrationDetailActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.util.Base64;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class MyShareCodeFragment extends TSFragment<MyShareCodeContract.Presenter> implements MyShareCodeContract.View {
    @BindView(R.id.tv_sharecode)
    TextView tvSharecode;
    @BindView(R.id.tv_look_rule)
    TextView tvLookRule;
    @BindView(R.id.btn_share)
    LoadingButton btnShare;
    @BindView(R.id.iv_head_icon)
    UserAvatarView mIvHeadIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    // 用户信息
    public static final String KEY_USER_INFO = "user_info_data";
    /**
     * Static, so the rule click handler checks whatever value the last initData of any instance
     * stored.
     */
    public static UserInfoBean userInfo;
    @Inject
    public MyShareCodePresenter shareCodeHelper;
    /**
     * Becomes true only in getShareCodeSuceess; while it is false, the share click shows an error
     * instead of sharing.
     */
    private boolean hasShareCode = false;
    /**
     * Base of the share link; initData appends the user name and an optional avatar key, and
     * buildShareLink adds the code.
     */
    private String shareUrl = "https://appshare.example/home/index/appshare/uname/";

    public static MyShareCodeFragment newInstance(Bundle args){
        MyShareCodeFragment myShareCodeFragment = new MyShareCodeFragment();
        myShareCodeFragment.setArguments(args);
        return myShareCodeFragment;
    }

    /**
     * Injection runs here, on the main thread, so the presenter and its repository are set when
     * initData asks for the coupon.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observable.create with no scheduler runs call inside subscribe, so injection ends before
        // onCreate returns; any failure only reaches printStackTrace in the error callback.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                MyShareCodeComponentImpl.builder()
                        .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                        .moduleInstance(new MyShareCodeModule(MyShareCodeFragment.this))
                        .build().inject(MyShareCodeFragment.this);
                subscriber.onCompleted();
            }
        }).subscribe(o -> {
        }, Throwable::printStackTrace);
    }

    @Override
    protected void initView(View rootView) {
        rootView.setBackgroundResource(com.zenmeno.core.R.mipmap.mysharecode_bg);
        super.initView(rootView);
    }


    @Override
    protected void initData() {
        // Runs before the arguments are read.
        requestCoupon();
        userInfo = getArguments().getParcelable(KEY_USER_INFO);
        LogUtil.d("jdoe", String.valueOf(userInfo));
        // Without user info, no name or avatar is shown and the link base gets no name segment.
        if(userInfo != null) {
            ImageUtils.loadCircleUserHeadPic(userInfo,mIvHeadIcon);
            mTvUserName.setText(userInfo.getName());
            // Example: name amy and avatar key K make the base end in amy/himg/K, and
            // buildShareLink with code AB12 then adds /rcode/AB12.
            shareUrl += userInfo.getName();
            if(userInfo.getAvatar() != null && !TextUtils.isEmpty(userInfo.getAvatar().getUrl())) {
                String key = encodeBase64(userInfo.getAvatar().getUrl());
                // A null key means the device is below API 26, so the himg segment is left out.
                if(key != null) {
                    shareUrl += "/himg/"+key;
                }
            }
        }
        bindListeners();
    }

    protected void requestCoupon() {
        // Without a presenter no request is sent, so hasShareCode stays false and a tap on share
        // shows the error.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getCoupon();
    }

    /**
     * Appends /rcode/ and the code to shareUrl as it stands after initData.
     */
    private String buildShareLink(String code) {
        StringBuilder sb = new StringBuilder();
        sb.append(shareUrl);
        sb.append("/rcode/");
        sb.append(code);
        return sb.toString();
    }

    // java.util.Base64 needs API 26; older devices get null
    private String encodeBase64(String value){
        // The bytes use the platform default charset; Uri.encode then escapes characters such as
        // +, / and = in the Base64 output so the key stays one path segment.
        byte[] input = value.getBytes();
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            return Uri.encode(Base64.getEncoder().encodeToString(input));
        }else {
            return null;
        }
    }

    private void bindListeners() {
        // throttleFirst lets the first click through and drops any others within one second, so
        // one quick double tap opens one share.
        RxView.clicks(btnShare).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (hasShareCode) {
                        // The code is read back from the TextView that getShareCodeSuceess filled.
                        CharSequence shareCode = tvSharecode.getText();
                        if (!TextUtils.isEmpty(shareCode)
                                ) {
                            SystemShareUtil.shareText(getActivity(), buildShareLink(shareCode.toString()), getString(com.fenrerix.video.R.string.share));
                        } else showSnackErrorMessage("Get ShareCode Fail");
                    } else showSnackErrorMessage("Get ShareCode Fail");
                });
        // Underlines the rule link text and anti-aliases it.
        tvLookRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvLookRule.getPaint().setAntiAlias(true);

        RxView.clicks(tvLookRule).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Nothing opens until initData has stored user info.
                    if (userInfo == null) {
                        return;
                    }
                    Intent to = new Intent(mActivity, IntegrationDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // config is forwarded only when present; otherwise the activity gets an empty
                    // bundle.
                    if (getArguments() != null && getArguments().getSerializable("config") != null) {
                        bundle.putSerializable("config", getArguments().getSerializable("config"));
                    }
                    to.putExtras(bundle);
                    startActivity(to);
                });
    }

    /**
     * These overrides ask the base fragment for a status bar, a status view, a transparent toolbar
     * and a centered loading dialog.
     */
    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    @Override
    protected boolean setUseStatusView() {
        return true;
    }

    @Override
    protected int setToolBarBackgroud() {
        return com.fenrerix.video.R.color.transparent;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_mysharecode;
    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public void getShareCodeError() {
        showSnackErrorMessage("Get ShareCode Failure");
        // Placeholder shown on failure; clearing hasShareCode keeps it from being shared.
        tvSharecode.setText("X X X X");
        hasShareCode = false;
    }

    @Override
    public void getShareCodeSuceess(String sharecode) {
        tvSharecode.setText(sharecode);
        // Enables sharing; the click handler still refuses if the code is empty.
        hasShareCode = true;
    }

}
