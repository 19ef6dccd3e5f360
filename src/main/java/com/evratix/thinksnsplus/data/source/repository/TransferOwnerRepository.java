package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.cache.ThemeSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

/** The repository of a chat group owner change; its stores are set by TransferOwnerRepository_MembersInjector. */
public class TransferOwnerRepository {
    @Inject
    CoverRepository mCoverRepository;
    @Inject
    LocalDataSource2 mLocalDataSource2;
    @Inject
    ThemeSource mThemeSource;

    @Inject
    public TransferOwnerRepository(RemoteServiceManager serviceManager) {
    }
}
