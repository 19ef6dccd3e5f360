/*
 * Second registration screen. The user enters an email, requests a code and types it in, and the
 * user name, password, type and sex passed in from the earlier step are submitted with it through
 * the presenter. A code is submitted either by the confirm button or automatically once six
 * characters are typed, and both paths first check the email with the presenter. The presenter
 * drives the view back through the contract callbacks, which switch the send-code button between
 * loading, countdown and retry states and show a loading dialog while registering. A successful
 * registration shows a snackbar that opens the home screen when it times out.
 */
package com.evratix.thinksnsplus.modules.register2.emailcode;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding4.view.RxView;
import com.evratix.thinksnsplus.modules.login.LoginActivityNew;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.baseproject.widget.verificationcode.VerificationCodeView;
import com.evratix.common.mysnackbar.Prompt;
import com.evratix.common.mysnackbar.TSnackbar;
import com.evratix.common.utils.ActivityHandler;
import com.evratix.common.utils.EaseDeviceUtils;
import com.evratix.common.utils.SoftKeyboardUtils;
import com.evratix.thinksnsplus.modules.home.HomeActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class RegisterEmailCodeFragment extends TSFragment<RegisterEmailCodeContract.Presenter> implements RegisterEmailCodeContract.View {
    /**
     * Argument keys read in onCreate. A missing key leaves the string null or the number 0.
     */
    public static final String KEY_USER_NAME = "userName";
    public static final String KEY_PASSWORD = "passWord";
    public static final String KEY_USER_TYPE = "userType";
    public static final String KEY_SEX = "sex";
    @BindView(R.id.et_register_email)
    public DeleteEditText etRegisterEmail;
    @BindView(R.id.bt_regist_send_vertify_code)
    public TextView btRegistSendVertifyCode;
    @BindView(R.id.iv_vertify_loading)
    public ImageView ivVertifyLoading;
    @BindView(R.id.rl_send_vertify_code_container)
    public View rlSendVertifyCodeContainer;
    @BindView(com.zenmeno.core.R.id.bt_sure)
    public View btSure;
    @BindView(R.id.cvt_verification_code)
    public VerificationCodeView cvtVerificationCode;
    private String mUserName;
    private String mPassword;
    /**
     * 用户类型
     */
    private int mUserType;
    /**
     * 用户性别
     */
    private int mSex;

    private int getTextLength(TextView textView) {
        return textView.getText().toString().trim().length();
    }


    /**
     * Confirm-button handler fed by the debounced click stream. An empty code stops with a
     * message. An email the presenter rejects stops without any message from this method.
     */
    private void submitRegister(Unit unit) throws Throwable {
        SoftKeyboardUtils.hide(getActivity());
        String email = etRegisterEmail.getText().toString().trim();
        if (cvtVerificationCode.getInputContent().length() == 0) {
            showMessage(com.fenrerix.video.R.string.register_phone_code);
            return;
        }
        if (!mPresenter.checkEmail(email)) {
            return;
        }

        mPresenter.register(mUserName, mPassword, email, cvtVerificationCode.getInputContent(), mUserType, mSex);
    }

    /**
     * Requests a code only for an email the presenter accepts.
     */
    private void requestEmailCode(Unit unit) throws Throwable {
        String email = etRegisterEmail.getText().toString().trim();
        if (mPresenter.checkEmail(email)) {
            mPresenter.getCode(email);
        }
    }

    public static RegisterEmailCodeFragment newInstance(Bundle bundle) {
        RegisterEmailCodeFragment registerFragment = new RegisterEmailCodeFragment();
        registerFragment.setArguments(bundle);
        return registerFragment;
    }

    /**
     * Any snackbar already showing is dismissed first, so only the success message stays on
     * screen.
     */
    private void showRegisterSuccess() {
        if (mSnackBar != null) {
            mSnackBar.dismiss();
            mSnackBar = null;
        }
        mSnackBar = TSnackbar.make(mSnackRootView, getString(com.fenrerix.video.R.string.congratulations_you_have_registered_successfully), 0)
                .setTextColor(getColor(com.fenrerix.video.R.color.important_for_content))
                .setPromptThemBackground(Prompt.SUCCESS)
                .setCallback(new TSnackbar.Callback() {
                    @Override
                    public void onDismissed(TSnackbar snackbar, int event) {
                        super.onDismissed(snackbar, event);
                        // dismissed by timeout
                        if (event == 2) {
                            goHome();
                        }
                    }
                });
        mSnackBar.show();
    }


    /**
     * The success snackbar calls this on timeout. The keyboard is hidden and the activity stack is
     * cleared through ActivityHandler before HomeActivity is started.
     */
    @Override
    public void goHome() {
        EaseDeviceUtils.hideSoftKeyboard(getContext(), cvtVerificationCode);
        ActivityHandler.getInstance().finishAllActivity();
        startActivity(new Intent(getActivity(), HomeActivity.class));
    }

    private void startLoadingAnimation() {
        // The loading image's drawable must be an AnimationDrawable, or this cast throws. Start is
        // skipped when the animation is already running.
        AnimationDrawable loadingAnimatin = (AnimationDrawable) ivVertifyLoading.getDrawable();
        if (!loadingAnimatin.isRunning()) {
            loadingAnimatin.start();
        }
    }

    private void stopLoadingAnimation() {
        AnimationDrawable loadingAnimatin = (AnimationDrawable) ivVertifyLoading.getDrawable();
        if (loadingAnimatin.isRunning()) {
            loadingAnimatin.stop();
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Auto-submit path: it mirrors submitRegister but runs whenever input completes, and it
        // hides the keyboard only after a submit.
        cvtVerificationCode.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Fewer than six characters counts as incomplete; for example, five digits returns
                // without submitting.
                if (cvtVerificationCode.getInputContent().length()<6)
                    return;
                String email = etRegisterEmail.getText().toString().trim();

                if (mPresenter.checkEmail(email)) {
                    mPresenter.register(mUserName, mPassword, email, cvtVerificationCode.getInputContent(), mUserType, mSex);
                    SoftKeyboardUtils.hide(getActivity());
                }
            }

            @Override
            public void deleteContent() {

            }

            @Override
            public void inputContent() {

            }
        });
        // throttleWithTimeout emits a click only after 300 ms with no further click, so a burst of
        // taps submits once, 300 ms after the last tap. bindToLifecycle ends the stream with the
        // fragment lifecycle, and results are handled on the main thread.
        RxView.clicks(btSure)
                .throttleWithTimeout(300L, TimeUnit.MILLISECONDS)
                .compose(this.<Unit>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::submitRegister);

        // The same debounce with a one-second quiet period applies to code requests. For example,
        // three taps 200 ms apart send one request one second after the third tap.
        RxView.clicks(btRegistSendVertifyCode)
                .throttleWithTimeout(1L, TimeUnit.SECONDS)
                .compose(this.<Unit>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::requestEmailCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read, and mSystemConfigBean is taken from the presenter, before
        // super.onCreate, so mPresenter must already be injected by the host activity at this
        // point.
        if (getArguments() != null) {
            mUserName = getArguments().getString(KEY_USER_NAME);
            mPassword = getArguments().getString(KEY_PASSWORD);
            mUserType = getArguments().getInt(KEY_USER_TYPE);
            mSex = getArguments().getInt(KEY_SEX);
        }
        mSystemConfigBean = mPresenter.getSystemConfigBean();
        super.onCreate(savedInstanceState);

    }

    @Override
    public boolean setStatusbarGrey() {
        return true;
    }

    @Override
    public int setStatusBarColor() {
        return com.fenrerix.video.R.color.color_fff8f8f8;
    }

    @Override
    public boolean setStatusBarView() {
        return true;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.release();
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_register_emailcode;
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public boolean showToolBarDivider() {
        return false;
    }

    @OnClick({R.id.iv_top_close, R.id.tv_have_account})
    public void onViewClicked(View view) {
        // Close finishes only this activity. The have-account link finishes every other activity
        // through ActivityHandler, opens LoginActivityNew and then finishes this one too.
        switch (view.getId()) {
            case R.id.iv_top_close:
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.tv_have_account:
                ActivityHandler.getInstance().finishAllActivityEcepteCurrent();
                startActivity(new Intent(getActivity(), LoginActivityNew.class));
                getActivity().finish();
                break;
        }
    }

    @Override
    public void showMessage(int rid) {
        // Resource messages are resolved and passed to the string overload, so an empty resolved
        // string is dropped as well.
        showMessage(getString(rid));
    }

    @Override
    public void showMessage(String message) {
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(message)) {
            showSnackErrorMessage(message);
        }
    }

    @Override
    public void registerING() {
        // Shows the center loading dialog with no text while the register request runs.
        showCenterLoading("");
    }

    @Override
    public void registerResult(boolean registerResult) {
        // The dialog is hidden for either result; a false result shows nothing from this method.
        hideCenterLoading();
        if (registerResult) {
            showRegisterSuccess();
        }
    }

    @Override
    public void setCodeCountDownStatus() {
        // Countdown state: the button is visible but disabled on the countdown background, and the
        // spinner is hidden and stopped. The seconds text is set separately by
        // setCodeCountDownTime.
        btRegistSendVertifyCode.setEnabled(false);
        btRegistSendVertifyCode.setVisibility(View.VISIBLE);
        rlSendVertifyCodeContainer.setBackgroundResource(R.drawable.shape_button_countdown_bg);
        ivVertifyLoading.setVisibility(View.INVISIBLE);
        stopLoadingAnimation();
    }

    @Override
    public void setCodeCountDownTime(int second) {
        // Writes the remaining seconds with an s suffix; for example, 45 shows "45s".
        btRegistSendVertifyCode.setText(second + "s");
    }

    @Override
    public void setCodeLoadEnable() {
        // Retry state: the button is enabled again, with the retry label and the normal button
        // background.
        btRegistSendVertifyCode.setEnabled(true);
        btRegistSendVertifyCode.setText(R.string.retry);
        btRegistSendVertifyCode.setVisibility(View.VISIBLE);
        rlSendVertifyCodeContainer.setBackgroundResource(com.zenmeno.core.R.drawable.shape_button_log_in_bg);
        ivVertifyLoading.setVisibility(View.INVISIBLE);
        stopLoadingAnimation();
    }

    @Override
    public void setCodeLoadingStatus() {
        // Loading state: the button text gives way to the spinner. An exception from starting the
        // animation, such as a failed cast, is printed, and the other changes stay in place.
        btRegistSendVertifyCode.setEnabled(false);
        btRegistSendVertifyCode.setVisibility(View.INVISIBLE);
        rlSendVertifyCodeContainer.setBackgroundResource(R.drawable.shape_button_countdown_bg);
        try {
            ivVertifyLoading.setVisibility(View.VISIBLE);
            startLoadingAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
