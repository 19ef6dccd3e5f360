package com.renvenix.framework.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide in-memory cache; ViewRecycler.exitApp empties it when the app quits.
 */
public class MemoryCache {

    private static final MemoryCache INSTANCE = new MemoryCache();

    private final Map<String, Object> entries = new ConcurrentHashMap<>();

    public static MemoryCache getInstance() {
        return INSTANCE;
    }

    public void clear() {
        entries.clear();
    }
}
