package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

/** The repository the feed, news and reward presenters are given; the components build it from the service manager. */
public class PermissionRepository {
    @Inject
    public PermissionRepository(RemoteServiceManager serviceManager) {
    }
}
