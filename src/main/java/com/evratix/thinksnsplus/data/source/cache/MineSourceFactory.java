package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import javax.inject.Inject;

/** A local store the mine presenters are given; MineRepositoryFactory builds it from the application. */
public class MineSourceFactory {
    @Inject
    public MineSourceFactory(Application context) {
    }
}
