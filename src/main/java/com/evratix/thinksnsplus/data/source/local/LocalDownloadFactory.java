package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/** A local store the dynamic presenters are given; the components build it from the application. */
public class LocalDownloadFactory {
    @Inject
    public LocalDownloadFactory(Application context) {
    }
}
