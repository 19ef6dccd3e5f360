/*
 * Drives the email-code registration screen: it validates an email, requests a verify code with a
 * five-minute resend countdown, and registers the account. getCode does not validate; the checks
 * live in checkEmail and checkEmailWithoutTips. register chains the email registration, a
 * user-info fetch and a permissions fetch, and stores the result only when all three succeed.
 * Every outcome goes back to the view through mRootView, and each Rx subscription is handed to
 * addSubscrebe. release cancels the countdown and clears it.
 */
package com.evratix.thinksnsplus.modules.register2.emailcode;

import android.os.CountDownTimer;

import com.renvenix.data.api2.RemoteRepository;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.common.utils.RegexUtils;
import com.evratix.common.utils.StringUtils;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import app.task.callback.BackgroundTaskPublisher;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.fenrerix.video.R;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RegisterEmailCodePresenter extends BasePresenter2<RegisterEmailCodeContract.View>
        implements RegisterEmailCodeContract.Presenter{

    /**
     * Used by register for the email registration, for saving the auth bean, and for fetching the
     * new user's profile and permissions.
     */
    @Inject
    UserRepository2 authRepository;

    /**
     * Used only by getCode, to ask the server to email a verify code.
     */
    @Inject
    AccountRepository verifyCodeRepository;

    @Inject
    RemoteRepository statisticsHelper;

    /**
     * 邮箱验证码重新获取的倒计时
     */
    CountDownTimer codeCountDownTimer = new CountDownTimer(5 * 60 * 1000, 1000) {

        // The timer runs for 300000 ms and ticks about every 1000 ms; seconds are found by integer
        // division, so 299870 ms left shows as 299.
        @Override
        public void onTick(long millisUntilFinished) {
            mRootView.setCodeCountDownTime((int) (millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Re-enables the code button once the full five minutes have passed.
            mRootView.setCodeLoadEnable();
        }
    };

    /**
     * Fields filled by member injection are still null while this runs;
     * RegisterEmailCodePresenterFactory.get injects them right after the constructor returns.
     */
    @Inject
    public RegisterEmailCodePresenter(RegisterEmailCodeContract.View rootView) {
        super(rootView);
    }


    /**
     * Shows the string resource chosen by validateEmail and returns false for an empty or
     * malformed email.
     */
    @Override
    public boolean checkEmail(String email) {
        int error = validateEmail(email);
        if (error != 0) {
            mRootView.showMessage(error);
            return false;
        }
        return true;
    }

    /**
     * Uses the same rules as checkEmail but shows nothing, for checks that should stay silent.
     */
    @Override
    public boolean checkEmailWithoutTips(String email) {
        int error = validateEmail(email);
        return error == 0;
    }

    /**
     * Sets the timer to null after cancelling, so calling release again does nothing.
     */
    @Override
    public void release() {
        // 结束倒计时
        if (codeCountDownTimer != null) {
            codeCountDownTimer.cancel();
            codeCountDownTimer = null;
        }
    }

    /**
     * Returns 0 for a valid address, otherwise a string resource id. Emptiness is checked first,
     * so "" gets the "empty" message rather than the format message.
     */
    private int validateEmail(String email) {
        int hint = 0;
        if (StringUtils.isEmpty(email)) {
            // 邮箱为空
            hint = R.string.email_address_is_empty;
        } else if (!RegexUtils.isEmail(email)) {
            // 邮箱格式不对
            hint = R.string.email_address_toast_hint;
        }
        return hint;
    }

    @Override
    public void getCode(String email) {

        // Puts the code button into its loading state before the request goes out; every path
        // below then moves it to the countdown or back to enabled.
        mRootView.setCodeLoadingStatus();

        Subscription getVerifyCodeSub = verifyCodeRepository
                .getNonMemberVerifyCodeByEmail(email)
                .subscribe(new ResponseSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // The countdown starts only after the server accepts the request; the tip
                        // message has the email formatted into it.
                        codeCountDownTimer.start();
                        mRootView.setCodeCountDownStatus();
                        mRootView.showMessage(mContext.getString(R.string.mine_set_verify_phone_tips, email));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Re-enables the button without starting the countdown, so the user can
                        // ask again at once.
                        mRootView.showMessage(message);
                        mRootView.setCodeLoadEnable();
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // A thrown error gets the generic network message, unlike onFailure, which
                        // shows the server's text.
                        handleError(throwable);
                        mRootView.setCodeLoadEnable();
                    }
                });
        addSubscrebe(getVerifyCodeSub);
    }

    /**
     * The arguments are reordered for registerByEmail: email, password, code, nickname, then
     * userType and sex.
     */
    @Override
    public void register(String nickname, String password, String emailOrTelNumber, String verifyCodeOrZoneCode, int userType, int sex) {
        mRootView.registerING();

        // The request is subscribed on the io scheduler, and results from this point on are
        // observed on the Android main thread.
        Subscription subscription = authRepository.registerByEmail(emailOrTelNumber, password, verifyCodeOrZoneCode, nickname, userType, sex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<AuthBean, Observable<AuthBean>>() {
                    @Override
                    public Observable<AuthBean> call(AuthBean authBean) {
                        // The auth bean is saved before getCurrentLoginUserInfo is called, so the
                        // stored login already reflects the new account when that request is
                        // built.
                        authRepository.saveAuthBean(authBean);
                        return BaseDynamicRepository.onMainV1(authRepository.getCurrentLoginUserInfo())
                                .map(userInfoBean -> {
                                    // Copies the fetched profile and its user id into the auth
                                    // bean, which is then passed down the chain.
                                    authBean.setUser(userInfoBean);
                                    authBean.setUser_id(userInfoBean.getUser_id());
                                    return authBean;
                                });
                    }
                }).flatMap(new Func1<AuthBean, Observable<AuthBean>>() {
                    @Override
                    public Observable<AuthBean> call(AuthBean authBean) {
                        // If the profile or permissions fetch fails, the whole chain errors into
                        // onFailure or onException, even though the first save has already
                        // happened.
                        return authRepository.getCurrentLoginUserPermissions()
                                .map(new Func1<List<String>, AuthBean>() {
                                    @Override
                                    public AuthBean call(List<String> strings) {
                                        authBean.setUserPermissions(strings);
                                        return authBean;
                                    }
                                });
                    }
                })
                .subscribe(new ResponseSubscriber<AuthBean>() {
                    @Override
                    public void onSuccess(AuthBean data) {
                        // Saves the bean a second time, now with user and permissions, and stores
                        // the user profile in the user info cache.
                        authRepository.saveAuthBean(data);
                        userInfoCache.saveUserInfo(data.getUser());

                        // The IM info request is queued only after the auth bean and profile have
                        // been stored.
                        startImInfoTask();
                        mRootView.registerResult(true);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Every server-side failure is recorded as a "key_regist_fail" click
                        // event, carrying the message and the code as a string.
                        MessageBean messageBean = new MessageBean();
                        messageBean.setName("regist");
                        messageBean.setErrorMsg(message);
                        messageBean.setStatus(String.valueOf(code));
                        messageBean.setVin("");
                        // 注册失败统计
                        StatisticsUtils.click("key_regist_fail", messageBean);

                        // The server message wins; for example, an empty message with code 30009
                        // shows register_fail_prompt_30009, while an empty message with code 0
                        // shows nothing at all.
                        if (!StringUtils.isEmpty(message)) {
                            mRootView.showMessage(message);
                        } else if (code != 0) {
                            mRootView.showMessage(getRegisterFailMessage(code));
                        }

                        // The view always gets a false result on failure, whether or not a message
                        // was shown.
                        mRootView.registerResult(false);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        handleError(throwable);
                        mRootView.registerResult(false);
                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * Whatever the throwable, the user sees the same network-error string; the details only go to
     * the stack trace.
     */
    private void handleError(Throwable throwable) {
        throwable.printStackTrace();
        mRootView.showMessage(mContext.getString(R.string.err_net_not_work));
    }


    /**
     * 注册成功后请求IM信息
     */
    private void startImInfoTask() {
        // Queues the IM info request as a background task and returns without waiting for it.
        BackgroundTaskPublisher.getInstance(mContext).postTask(
                new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.GET_IM_INFO));
    }

    /**
     * 根据错误码获取注册失败提示
     */
    private String getRegisterFailMessage(int code) {

        // Five codes have their own strings; any other code, for example 42, falls back to the
        // generic register_fail message.
        switch (code) {
            case 30009:
                return mContext.getString(R.string.register_fail_prompt_30009);

            case 30001:
                return mContext.getString(R.string.register_fail_prompt_30001);

            case 1024:
                return mContext.getString(R.string.register_fail_prompt_1024);

            case 1025:
                return mContext.getString(R.string.register_fail_prompt_1025);

            case 30006:
                return mContext.getString(R.string.register_fail_prompt_30006);

            default:
                return mContext.getString(R.string.register_fail);
        }
    }

    /**
     * Only delegates to the superclass; the countdown is stopped in release, not here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
