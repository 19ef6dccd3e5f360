package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

/** The repository of cover images; the components build it from the service manager. */
public class CoverRepository {
    @Inject
    public CoverRepository(RemoteServiceManager serviceManager) {
    }
}
