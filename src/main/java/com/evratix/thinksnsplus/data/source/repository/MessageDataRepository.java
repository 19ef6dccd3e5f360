package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

/**
 * Unread counts of the message centre's entries that arrived while it was not showing (offline
 * messages), kept in the app's preferences under "unread_" + type until the message centre takes
 * them.
 */
public class MessageDataRepository {
    protected final RemoteServiceManager mServiceManager;

    @Inject
    public MessageDataRepository(RemoteServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }

    /** Hands over the unread count stored for this entry type and clears it. */
    public int takeUnreadCount(String type) {
        String key = "unread_" + type;
        int count = SharePreferenceUtils.getInterger(AppApplication.getContext(), key);
        SharePreferenceUtils.setInterger(AppApplication.getContext(), key, 0);
        return count;
    }
}
