package com.renvenix.diagnosemodule.utils;

import com.renvenix.diagnose.Common.FileUtils;

/** Files of the diagnosis libraries. */
public class CopyFile {

    /** Deletes a file, or a folder with all it holds. */
    public static void delectFile(String path) {
        FileUtils.deleteDirectory(path);
    }
}
