package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/** The feed detail's local source; the feed detail component builds it from the application. */
public class DynamicBeanDataSource {
    @Inject
    public DynamicBeanDataSource(Application context) {
    }
}
