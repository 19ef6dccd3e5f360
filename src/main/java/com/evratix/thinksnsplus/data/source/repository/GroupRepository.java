package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

/** The chat groups' repository as the presenters inject it; none of them calls it yet. */
public class GroupRepository {
    @Inject
    public GroupRepository(RemoteServiceManager serviceManager) {
    }
}
