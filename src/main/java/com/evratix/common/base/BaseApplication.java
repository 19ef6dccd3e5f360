package com.evratix.common.base;

import android.app.Application;
import android.content.Context;

/**
 * Root of the application chain (AppApplication -> TSApplication -> BaseApplication): keeps the
 * running application so that code without a Context can reach it.
 */
public class BaseApplication extends Application {
    private static BaseApplication sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        com.evratix.common.utils.MLog.mContext = this;
        registerActivityLifecycleCallbacks(com.evratix.common.utils.ActivityHandler.getInstance());
    }

    public static Context getContext() {
        return sContext;
    }
}
