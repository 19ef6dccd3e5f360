package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/** A local store the news detail presenter is given; the components build it from the application. */
public class BusinessDataSource {
    @Inject
    public BusinessDataSource(Application context) {
    }
}
