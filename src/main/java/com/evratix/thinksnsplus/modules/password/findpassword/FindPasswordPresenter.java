/*
 * Checks the form's input, calls the remote repository, and reports back only through the view.
 * Asking for a code disables the send button. On success a countdown rewrites the button's text
 * each second and enables it again at the end; any failure enables it at once. Resetting shows a
 * centered loading dialog from request to answer. On success it cancels the countdown and tells
 * the view.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import android.os.CountDownTimer;

import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.data.beans.BaseResult;
import com.evratix.common.mvp.BasePresenter;
import com.evratix.common.utils.RegexUtils;
import com.evratix.common.utils.StringUtils;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.source.cache.AppRepositoryModule;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.fenrerix.video.R;

import javax.inject.Inject;

/**
 * Resets a forgotten password: a code is sent to the account's e-mail, then the code and the new
 * password go to the account server's reset call.
 */
public class FindPasswordPresenter extends BasePresenter<FindPasswordContract.View> implements FindPasswordContract.Presenter {
    @Inject
    AuthRepository repository;
    @Inject
    RemoteRepository remoteRepository;
    @Inject
    UserRepository2 userRepository2;
    @Inject
    AppRepository appRepository;
    @Inject
    LocalDataSource2 localDataSource2;
    @Inject
    UserDataSource userDataSource;
    @Inject
    AppRepositoryModule appRepositoryModule;

    /** The send button waits a minute before another code may be asked for. */
    private final CountDownTimer mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated by long division: 59,990 ms left shows 59.
            mRootView.setVertifyCodeBtText(mContext.getString(R.string.vertify_code_countdown, (int) (millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // Restores the label and enables the button; after a code was sent successfully, this
            // is the only way the button comes back.
            mRootView.setVertifyCodeBtText(mContext.getString(R.string.register_send_code));
            mRootView.setVertifyCodeBtEnabled(true);
        }
    };

    @Inject
    public FindPasswordPresenter(FindPasswordContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getVertifyCode(String email) {
        if (!checkEmail(email)) {
            return;
        }
        // Showing loading and disabling the button together keep a second request from starting
        // while this one is open.
        mRootView.setVertifyCodeLoading(true);
        mRootView.setVertifyCodeBtEnabled(false);
        remoteRepository.sendVerifyCode(email, true).subscribe(new ResponseSubscriber<BaseResult<Object>>() {
            @Override
            protected void onSuccess(BaseResult<Object> data) {
                mRootView.setVertifyCodeLoading(false);
                // A reply with a nonzero code counts as a refusal and takes the same path as a
                // transport failure, which re-enables the button.
                if (data.getCode() != 0) {
                    failed(data.getMsg());
                    return;
                }
                // The button stays disabled from here on; the countdown's onFinish re-enables it.
                mCountDownTimer.start();
                mRootView.showMessage(mContext.getString(R.string.mine_set_verify_phone_tips, email));
            }

            @Override
            protected void onFailure(String message, int code) {
                failed(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                failed(throwable.getMessage());
            }

            // Shared by all three failure paths: it stops the spinner, re-enables sending and
            // shows the message.
            private void failed(String message) {
                mRootView.setVertifyCodeLoading(false);
                mRootView.setVertifyCodeBtEnabled(true);
                mRootView.showMessage(message);
            }
        });
    }

    @Override
    public void findPassword(String email, String vertifyCode, String password, String confirmPassword) {
        // Checks run in order and stop at the first failure, each with its own message: the
        // e-mail, then a non-empty code, then the password's minimum length from a resource, then
        // a match with the confirmation.
        if (!checkEmail(email)) {
            return;
        }
        if (StringUtils.isEmpty(vertifyCode)) {
            mRootView.showMessage(R.string.register_phone_code);
            return;
        }
        // Only the new password's length is checked. The confirmation must then equal it exactly,
        // spaces included, since neither value is trimmed.
        if (password.length() < mContext.getResources().getInteger(R.integer.password_min_length)) {
            mRootView.showMessage(R.string.new_password_toast_hint);
            return;
        }
        if (!password.equals(confirmPassword)) {
            mRootView.showMessage(R.string.password_diffrent);
            return;
        }
        // Each of the three outcomes below hides this dialog before showing anything else.
        mRootView.showCenterLoading(null);
        remoteRepository.resetPassword(email, vertifyCode, password).subscribe(new ResponseSubscriber<BaseResult<Object>>() {
            @Override
            protected void onSuccess(BaseResult<Object> data) {
                mRootView.hideCenterLoading();
                if (data.getCode() != 0) {
                    mRootView.showMessage(data.getMsg());
                    return;
                }
                // Cancels a running countdown so it no longer writes to the send button once the
                // reset is done.
                mCountDownTimer.cancel();
                mRootView.findPasswordSuccess();
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.hideCenterLoading();
                mRootView.showMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.hideCenterLoading();
                mRootView.showMessage(throwable.getMessage());
            }
        });
    }

    /**
     * Tells empty input apart from badly formed input so each gets its own message; both cases
     * show the message and return false.
     */
    private boolean checkEmail(String email) {
        if (StringUtils.isEmpty(email)) {
            mRootView.showMessage(R.string.email_address_is_empty);
            return false;
        }
        if (!RegexUtils.isEmail(email)) {
            mRootView.showMessage(R.string.email_address_toast_hint);
            return false;
        }
        return true;
    }
}
