package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

/** The question-and-answer repository; its local stores are set by QARepository_MembersInjector. */
public class QARepository {
    @Inject
    Application mApplication;
    @Inject
    AlbumRepoProvider mAlbumRepoProvider;
    @Inject
    BaseRepoModule mBaseRepoModule;
    @Inject
    UserRepository2 mUserRepository2;

    @Inject
    public QARepository(RemoteServiceManager serviceManager) {
    }
}
