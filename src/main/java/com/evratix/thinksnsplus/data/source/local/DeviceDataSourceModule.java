package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/** One of the local stores AppRepository is given; the components build it from the application. */
public class DeviceDataSourceModule {
    @Inject
    public DeviceDataSourceModule(Application context) {
    }
}
