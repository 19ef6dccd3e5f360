package app.di.factory;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

/** The community user repository; its member fields (DAOs, auth) are set by its members injector. */
public class UserInfoRepository2 {
    protected final RemoteServiceManager mServiceManager;

    @Inject
    public UserInfoRepository2(RemoteServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }
}
