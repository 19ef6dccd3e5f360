package com.renvenix.framework.cache;

/**
 * The storage root of the diagnosis files, set once at start (AppSettings.init).
 */
public class StoragePath {
    private static String rootPath;

    public static void init(String path) {
        rootPath = path;
    }

    public static String getRootPath() {
        return rootPath;
    }
}
