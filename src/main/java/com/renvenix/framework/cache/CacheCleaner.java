package com.renvenix.framework.cache;

/**
 * Drops the app's cached data when it quits (ViewRecycler.exitApp).
 */
public final class CacheCleaner {

    private CacheCleaner() {
    }

    public static void clearAll() {
        MemoryCache.getInstance().clear();
    }
}
