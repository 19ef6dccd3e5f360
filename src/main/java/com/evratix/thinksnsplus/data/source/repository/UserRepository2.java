package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import android.text.TextUtils;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.CustomerBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.source.remote.FollowFansClient;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import app.di.factory.AuthRepository2;
import app.di.factory.UserInfoRepository2;
import com.renvenix.data.beans.BaseResult;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import javax.inject.Inject;

/** The community user repository as the presenters of the com.evratix modules inject it. */
public class UserRepository2 extends UserInfoRepository2 {
    @Inject
    LocalDataSource2 mLocalDataSource2;
    @Inject
    AccountSourceFactory mAccountSourceFactory;
    @Inject
    AppRepository mAppRepository;
    @Inject
    Application mApplication;
    @Inject
    CoverRepository mCoverRepository;

    @Inject
    public UserRepository2(RemoteServiceManager serviceManager) {
        super(serviceManager);
    }

    /** Registers by e-mail; the answer is the new account's token (AuthBean). */
    public Observable<AuthBean> registerByEmail(String email, String password, String verifyCode, String name, int userType, int sex) {
        return mServiceManager.getRegisterClient().registerByEmail(email, password, verifyCode, name, userType, sex)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<String>> getCurrentLoginUserPermissions() {
        return mServiceManager.getUserInfoClient().getCurrentLoginUserPermissions()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Stores the signed-in account (AuthRepository2's store, what AppApplication.getAuthBean() reads). */
    public boolean saveAuthBean(AuthBean authBean) {
        return new AuthRepository2(mServiceManager).saveAuthBean(authBean);
    }

    /** The customer-service account the message center opens a chat with. */
    public Observable<BaseResult<CustomerBean>> getCustomerInfo() {
        return mServiceManager.getUserInfoClient().getCustomerInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<UserTagBean>> getUserTags(Long userId) {
        return mServiceManager.getUserInfoClient().getUserTags(userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The users of the given keys, each a user id (Long) or a user name (String). */
    public Observable<List<UserInfoBean>> getUserInfo(List<Object> userKeys) {
        return mServiceManager.getUserInfoClient().getUserInfo(TextUtils.join(",", userKeys))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Follows the user, or ends following when the signed-in user already follows them; the bean's
     * follower flag takes the new state at once and the request runs on its own.
     */
    public void handleFollow(UserInfoBean userInfoBean) {
        boolean follow = !userInfoBean.isFollower();
        userInfoBean.setFollower(follow);
        FollowFansClient client = mServiceManager.getFollowFansClient();
        (follow ? client.followUser(userInfoBean.getUser_id()) : client.cancleFollowUser(userInfoBean.getUser_id()))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(result -> { }, Throwable::printStackTrace);
    }
}
