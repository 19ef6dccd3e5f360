/*
 * Holds a cover repository, a local data source and a theme source that are all set by field
 * injection after construction, so each of them is still null inside the constructor.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.cache.ThemeSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

/** The friends search repository; its stores are set by FriendsRepository_MembersInjector. */
public class FriendsRepository {
    @Inject
    CoverRepository mCoverRepository;
    @Inject
    LocalDataSource2 mLocalDataSource2;
    @Inject
    ThemeSource mThemeSource;

    @Inject
    public FriendsRepository(RemoteServiceManager serviceManager) {
    }
}
