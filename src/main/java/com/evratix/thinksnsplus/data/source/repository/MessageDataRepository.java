package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

/**
 * The message centre's data; the tree names no call of it beyond its injection.
 */
public class MessageDataRepository {
    @Inject
    public MessageDataRepository(RemoteServiceManager serviceManager) {
    }
}
