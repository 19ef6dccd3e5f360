package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/** A local store the news detail presenter is given; its favorites store is set by the members injector. */
public class ShareInfoSource {
    @Inject
    public FavoriteLocalSource favorites;

    @Inject
    public ShareInfoSource(Application context) {
    }
}
