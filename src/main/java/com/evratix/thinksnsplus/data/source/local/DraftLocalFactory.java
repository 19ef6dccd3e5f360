package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/** The local store ConfigLocalSource is given; the components build it from the application. */
public class DraftLocalFactory {
    @Inject
    public DraftLocalFactory(Application context) {
    }
}
