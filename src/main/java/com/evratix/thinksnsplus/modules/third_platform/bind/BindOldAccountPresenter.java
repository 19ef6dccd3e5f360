/*
 * Links a third-party sign-in to an existing account, given as two text inputs, then stores the
 * resulting login. bindAccount puts the view in its logging-in state, sends the provider name and
 * access token with the inputs through the repository, and subscribes to the reply. On success,
 * onLoginSuccess replaces the stored auth, queues an IM info fetch, saves the user and wallet, and
 * then reports success. A failure reply or an exception resets the login state and shows an error
 * tip.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.common.mvp.BasePresenter;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;

import javax.inject.Inject;

@FragmentScoped
public class BindOldAccountPresenter extends BasePresenter<BindOldAccountContract.View> implements
        BindOldAccountContract.Presenter {

    /**
     * These fields are injected after construction, so they are still null inside the constructor
     * and are only set once the members injector has run.
     */
    @Inject
    UserRepository2 thirdPlatformRepository;
    @Inject
    AppRepository authRepository;
    @Inject
    LocalDataSource2 userInfoRepository;
    @Inject
    UserDataSource walletRepository;

    @Inject
    public BindOldAccountPresenter(BindOldAccountContract.View rootView) {
        super(rootView);
    }

    @Override
    public void bindAccount(ThridInfoBean thridInfoBean, String phone, String account) {
        mRootView.setLogining();
        // thridInfoBean must be non-null, since its provider and access token are read before the
        // request starts.
        addSubscrebe(thirdPlatformRepository.bindWithInput(thridInfoBean.getProvider(), thridInfoBean
                .getAccess_token(), phone, account)
                .subscribe(new ResponseSubscriber<AuthBean>() {
                    @Override
                    protected void onSuccess(AuthBean data) {
                        onLoginSuccess(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A failure reply shows the server's message, whereas the exception branch
                        // below always shows a fixed network error string, whatever the cause.
                        mRootView.setLoginState(false);
                        mRootView.showErrorTips(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showErrorTips(mContext.getString(com.fenrerix.video.R.string.err_net_not_work));
                        mRootView.setLoginState(false);
                    }
                }));
    }

    /**
     * 登录成功需要处理的业务
     */
    private void onLoginSuccess(AuthBean data) {
        // Both the old auth and the pending third-party auth are cleared before the new auth is
        // saved, so no earlier login remains beside it.
        authRepository.clearAuthBean();
        authRepository.clearThridAuth();
        authRepository.saveAuthBean(data);
        // The IM fetch is only queued here; this method does not wait for it before saving the
        // user.
        requestImInfo();
        userInfoRepository.saveUser(data.getUser());
        // data.getUser() must be non-null; when the user has no wallet, saveWallet is skipped.
        if (data.getUser().getWallet() != null) {
            walletRepository.saveWallet(data.getUser().getWallet());
        }
        // The view is told of success only after all storage calls have run.
        mRootView.setLoginState(true);
    }

    /**
     * 登录成功后，需要再获取 im 信息
     */
    private void requestImInfo() {
        // The task carries only the GET_IM_INFO method constant; the background task manager
        // performs the request.
        BackgroundTaskManager.getInstance(mContext).postBackgroundTask(new BackgroundRequestTaskBean
                (BackgroundTaskRequestMethodConfig.GET_IM_INFO));
    }
}
