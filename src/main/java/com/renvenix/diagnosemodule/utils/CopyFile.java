package com.renvenix.diagnosemodule.utils;

import java.io.File;

/** Files of the diagnosis libraries. */
public class CopyFile {

    /** Deletes a file, or a folder with all it holds. */
    public static void delectFile(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
}
