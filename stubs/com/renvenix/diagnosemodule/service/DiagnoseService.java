package com.renvenix.diagnosemodule.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

/**
 * Stand-in for the diagnosis engine's service (the device-side native engine is not rebuilt here):
 * it binds, so the diagnosis screens can connect their Messenger, and drops the messages sent to it.
 */
public class DiagnoseService extends Service {
    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()));

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }
}
