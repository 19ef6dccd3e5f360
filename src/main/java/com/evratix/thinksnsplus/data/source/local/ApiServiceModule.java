package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/** A local store AppRepository is given; its cache base is set by the members injector. */
public class ApiServiceModule {
    @Inject
    public CacheModule cacheBase;

    @Inject
    public ApiServiceModule(Application context) {
    }
}
