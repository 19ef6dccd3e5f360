package app.di.factory;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;

import javax.inject.Inject;

/** The community user repository; its member fields (DAOs, auth) are set by its members injector. */
public class UserInfoRepository2 {
    protected final RemoteServiceManager mServiceManager;

    @Inject
    UserInfoBeanGreenDao mUserInfoBeanGreenDao;
    @Inject
    DynamicBeanGreenDao mDynamicBeanGreenDao;
    @Inject
    AuthRepository2 mAuthRepository;
    @Inject
    Application mApplication;
    @Inject
    ApiServiceProvider mApiServiceProvider;

    @Inject
    public UserInfoRepository2(RemoteServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }
}
