package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/** The local data source; the components build it from the application. */
public class LocalDataSource {
    @Inject
    public LocalDataSource(Application context) {
    }
}
