/*
 * Collects a username and password, and checks the username with the server before moving on to
 * the option step. initView injects registerService, throttles the register button and limits
 * which characters each field accepts. A register click goes through a network check, the
 * presenter's checkNamePwdAllow test, then getCheckUserName. If the name is free, both trimmed
 * values go as intent extras under RegisterOptionFragment's keys to RegisterOptionsActivity, which
 * hands them to its fragment as arguments. The other taps close the screen, switch to login or
 * open the privacy policy page.
 */
package com.evratix.thinksnsplus.modules.register2.namepwd;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenix.data.beans.BaseResult;
import com.evratix.thinksnsplus.modules.login.LoginActivityNew;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.config.ApiConfig;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.baseproject.widget.edittext.PasswordEditText;
import com.evratix.common.utils.ActivityHandler;
import com.evratix.common.utils.StatusBarUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.register2.option.RegisterOptionFragment;
import com.evratix.thinksnsplus.modules.register2.option.RegisterOptionsActivity;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;

import app.devicelist.FragmentInjectorComponent;
import app.config2.NetworkUtils2;
import app.di.component.BaseSubscriber;
import app.di.factory.UserInfoRepository2;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;

public class RegisterNamePwdFragment extends TSFragment<RegisterNamePwdContract.Presenter> implements RegisterNamePwdContract.View {
    @BindView(R.id.et_regist_username)
    public DeleteEditText etRegistUsername;
    @BindView(R.id.et_regist_sure_password)
    public PasswordEditText etRegistSurePassword;
    @BindView(R.id.bt_regist_regist)
    public View btRegistRegist;
    @BindView(R.id.tv_have_account)
    public View tvHaveAccount;
    /**
     * Set by the injection call in initView, so it is null until initView has run;
     * checkUsernameAndProceed reads it.
     */
    @Inject
    public UserInfoRepository2 registerService;

    @Override
    public boolean setStatusbarGrey() {
        return true;
    }

    /**
     * The bundle becomes the arguments unchanged; RegisterNamePwdActivity passes its intent's
     * extras, which may be null.
     */
    public static RegisterNamePwdFragment newInstance(Bundle bundle) {
        RegisterNamePwdFragment fragment = new RegisterNamePwdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        StatusBarUtils.fontColor(mActivity.getWindow(), true);
        // Injects registerService before the click stream is set up, because every register click
        // can reach checkUsernameAndProceed, which calls it. throttleFirst lets the first click in
        // each one-second window through and drops the rest, so a quick double tap makes one
        // server check.
        FragmentInjectorComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).build().injectRegisterNamePwdFragment(this);
        // 防抖
        com.jakewharton.rxbinding4.view.RxView.clicks(btRegistRegist)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribe(this::onRegisterClick);
        // 限制用户名输入内容
        etRegistUsername.setKeyListener(new DigitsKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }

            @Override
            public char[] getAcceptedChars() {
                // Typing is limited to ASCII letters, digits, underscore and hyphen; any other
                // character, such as a space, is dropped as typed, so 'ab c' becomes 'abc'.
                String acceptedChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890_-";
                return acceptedChars.toCharArray();
            }
        });
        // 限制密码输入内容
        etRegistSurePassword.setKeyListener(new DigitsKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            @Override
            public char[] getAcceptedChars() {
                // Passwords take letters, digits and the symbols ! @ # $ % ^ & * . ( ) _ -; other
                // characters such as a space or a comma are dropped as typed.
                String acceptedChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890!@#$%^&*.()_-";
                return acceptedChars.toCharArray();
            }
        });
    }

    /**
     * 注册点击
     */
    private void onRegisterClick(Unit unit) throws Throwable {
        // Stops before any validation when offline, so no server check runs and only the network
        // error snackbar shows.
        if (!NetworkUtils2.isNetworkConnected(mActivity)){
            showSnackErrorMessage(getString(com.fenrerix.video.R.string.Network_error));
            return;
        }
        String userName = etRegistUsername.getText().toString().trim();
        String passWord = etRegistSurePassword.getText().toString().trim();
        // The text is read and trimmed again, so '  bob ' is checked and later sent as 'bob'; on
        // false this method shows nothing itself and stops.
        if (mPresenter.checkNamePwdAllow(etRegistUsername.getText().toString().trim(),
                etRegistSurePassword.getText().toString().trim())) {
            // 先检查用户名是否存在
            checkUsernameAndProceed(userName, passWord);

        }
    }
    
    /**
     * 检查用户名并在可用时继续
     */
    private void checkUsernameAndProceed(String userName, String passWord) {
        // Asks the server whether userName is taken; the password is not sent here and is only
        // carried along to the next screen.
        registerService.getCheckUserName(userName)
                .subscribe(new BaseSubscriber<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addSubscrebe(d);
                    }
                    @Override
                    public void onSuccess(BaseResult<Object> userResult) {
                        // Result code 10001 is treated as a taken name and keeps the user on this
                        // screen; any other code reaching onSuccess counts as available and opens
                        // the option step.
                        if (userResult.getCode() == 10001) {
                            showSnackErrorMessage(getResources().getString(com.fenrerix.video.R.string.username_already_exists));
                        } else {
                            Intent intent = new Intent(getContext(), RegisterOptionsActivity.class);
                            // Keys come from RegisterOptionFragment, so its onCreate reads the
                            // same names back from its arguments.
                            intent.putExtra(RegisterOptionFragment.KEY_USER_NAME, userName);
                            intent.putExtra(RegisterOptionFragment.KEY_PASSWORD, passWord);
                            startActivity(intent);
                        }

                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }

                    @Override
                    public void onFailure(String message, int code) {

                    }

                });
    }
    

    @OnClick({R.id.iv_top_close, R.id.tv_have_account, com.us.thinkcarpro.R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_close:
                getActivity().finish();
                break;
            case R.id.tv_have_account:
                // Other activities are finished before login starts, then this one closes, leaving
                // the login screen on its own.
                ActivityHandler.getInstance().finishAllActivityEcepteCurrent();
                Intent intent = new Intent(getActivity(), LoginActivityNew.class);
                startActivity(intent);
                mActivity.finish();
                break;
            case com.us.thinkcarpro.R.id.tv_privacy_policy:
                // Opens the privacy policy address from ApiConfig in CustomWEBActivity, titled
                // with the privacy_clause string.
                CustomWEBActivity.startWeb(getActivity(), ApiConfig.H5ApiConfig.PRIVACY_POLICY, getString(com.fenrerix.video.R.string.privacy_clause));
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(int resId) {
        // Resolves the resource to text and routes it through the string overload, so both share
        // its empty check.
        showMessage(getString(resId));
    }

    @Override
    public void showMessage(String message) {
        // 只在不为空时才显示消息
        if (!TextUtils.isEmpty(message)) {
            // TextUtils.isEmpty also covers null, so neither a null nor an empty message shows a
            // snackbar.
            showSnackErrorMessage(message);
        }
    }

    @Override
    public boolean setStatusBarView() {
        return true;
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
    public boolean isImmersion() {
        return true;
    }

    @Override
    public int setStatusBarColor() {
        return com.fenrerix.video.R.color.color_fff8f8f8;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_register_namepwd;
    }
}
