package app.di.factory;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

/** The comment repository shared by the community presenters; its fields are set by its members injector. */
public class CommentRepository {
    protected final RemoteServiceManager mServiceManager;

    @Inject
    UserInfoRepository2 mUserInfoRepository;

    @Inject
    public CommentRepository(RemoteServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }
}
