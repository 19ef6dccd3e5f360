package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/** A local store the personal page presenter is given; the components build it from the application. */
public class ChatLocalSource {
    @Inject
    public ChatLocalSource(Application context) {
    }
}
