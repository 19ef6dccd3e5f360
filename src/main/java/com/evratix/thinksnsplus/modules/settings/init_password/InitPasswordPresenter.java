/*
 * Validates password input for the init-password screen and sends a password change through
 * AuthRepository. On success it sets the current user's initial_password flag and saves the
 * updated AuthBean through AppRepository. The view comes through the constructor, while mContext
 * and both repositories are filled in afterwards by InitPasswordPresenter_MembersInjector, so
 * initPassword must only run after injection.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.fenrerix.video.R;

import javax.inject.Inject;

@FragmentScoped
public class InitPasswordPresenter extends BasePresenter2<InitPasswordContract.View> implements InitPasswordContract.Presenter {

    /**
     * userRepository holds the AuthRepository used for changePasswordV2; authRepository below
     * holds the AppRepository used to persist the AuthBean.
     */
    @Inject
    AuthRepository userRepository;
    @Inject
    AppRepository authRepository;

    @Inject
    public InitPasswordPresenter(InitPasswordContract.View rootView) {
        super(rootView);
    }

    @Override
    public void initPassword(String oldPass, String newPass) {
        if (checkPasswordLength(oldPass, mContext.getString(R.string.old_password_toast_hint))) {
            return;
        }
        if (checkPasswordLength(oldPass, mContext.getString(R.string.new_password_toast_hint))) {
            return;
        }
        if (checkPasswordLength(newPass, mContext.getString(R.string.sure_new_password_toast_hint))) {
            return;
        }
        if (!oldPass.equals(newPass)) {
            mRootView.showMessage(mContext.getString(R.string.password_diffrent));
            return;
        }
        addSubscrebe(userRepository.changePasswordV2(null, oldPass)
                .doOnSubscribe(() -> {
                    mRootView.showSnackLoadingMessage(mContext.getString(R.string.bill_doing));
                })
                .subscribe(new ResponseSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // Assumes the view's current user and the global AuthBean are non-null.
                        // The flag is set on the user, the user is attached to the AuthBean, and
                        // saveAuthBean persists it before the view gets the result.
                        UserInfoBean userInfoBean=mRootView.getCurrentUser();
                        userInfoBean.setInitial_password(true);

                        AuthBean authBean=AppApplication.getAuthBean();
                        authBean.setUser(userInfoBean);

                       AppApplication.getAuthBean().setUser(userInfoBean);
                       authRepository.saveAuthBean(authBean);
                        mRootView.initPasswordResult(true);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                        mRootView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        throwable.printStackTrace();
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                        mRootView.showMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    /**
     * 检查prew密码长度，不足最小长度时提示 toastMessage 并返回 true
     */
    private boolean checkPasswordLength(String prew, String toastMessage) {
        // The minimum is read from resources on each call and compared with a strict less-than. If
        // password_min_length were 6, a five-character entry would fail and a six-character one
        // would pass.
        boolean error=false;
        if (prew.length() < mContext.getResources().getInteger(R.integer.password_min_length)) {
            mRootView.showMessage(toastMessage);
            error = true;
        }
        return error;
    }
}
