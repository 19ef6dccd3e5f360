package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/** The local store BaseCircleRepository is given; the components build it from the application. */
public class LocalStore {
    @Inject
    public LocalStore(Application context) {
    }
}
