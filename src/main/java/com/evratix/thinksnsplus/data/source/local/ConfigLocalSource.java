package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/** A local store the dynamic presenters are given; its cache is set by the members injector. */
public class ConfigLocalSource {
    @Inject
    public DraftLocalFactory cache;

    @Inject
    public ConfigLocalSource(Application context) {
    }
}
