// Stand-in for OkGo 3.x (com.lzy.okgo), not served by the registry: file and stream helpers.
package com.lzy.okgo.utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class IOUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    public static boolean createFolder(File dir) {
        if (dir.exists()) return dir.isDirectory();
        return dir.mkdirs();
    }

    public static boolean delFileOrFolder(File file) {
        if (file == null || !file.exists()) return true;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delFileOrFolder(child);
        return file.delete();
    }
}
