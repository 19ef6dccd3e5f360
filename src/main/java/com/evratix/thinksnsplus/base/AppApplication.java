package com.evratix.thinksnsplus.base;

import android.content.Context;

import com.evratix.baseproject.base.TSApplication;

/**
 * The Application named in the manifest. It keeps itself and the app-wide graph in static holders
 * so that any class can reach the context and hand the graph to its feature component.
 */
public class AppApplication extends TSApplication {

    private static AppApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        AppComponentHolder.sAppComponent = () -> this;
    }

    public static AppApplication getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }

    /**
     * The one holder of the app graph; it is set in onCreate, before any Activity starts.
     */
    public static final class AppComponentHolder {
        private static AppComponent sAppComponent;

        public static AppComponent getAppComponent() {
            return sAppComponent;
        }
    }
}
