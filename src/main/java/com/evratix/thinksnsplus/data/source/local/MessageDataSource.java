package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/** A local store the answer detail presenter is given; the components build it from the application. */
public class MessageDataSource {
    @Inject
    public MessageDataSource(Application context) {
    }
}
