package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/** The local user source; the components build it from the application. */
public class UserDataSource {
    @Inject
    public UserDataSource(Application context) {
    }
}
