package com.renvenix.diagnose.Common;

import com.renvenix.framework.cache.Constants;

import java.io.File;

/** Folders of the diagnosis data under the app's root folder (Constants.ROOT_DIR). */
public class PathUtils {

    /** Whether a file or folder stands at the path (false for none). */
    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /** The root folder without its trailing separator. */
    public static String getBasePath() {
        String root = Constants.ROOT_DIR;
        return root.endsWith(File.separator) ? root.substring(0, root.length() - 1) : root;
    }

    /** The "data" folder under the root, created when missing. */
    public static File getDataDir() {
        File dir = new File(getBasePath(), "data");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The folder of the T-Box data kept offline (a folder per serial number under it): the root folder, with its separator. */
    public static String getTBoxDataPath() {
        return app.config2.PathUtils.getRootPath();
    }

    /** The folder of a device (root/SN/), ending with a separator. */
    public static String getSerialDirPath(android.content.Context context, String serialNo) {
        return app.config2.PathUtils.getRootPath(context) + serialNo + File.separator;
    }

    /** The app's root folder, with its separator. */
    public static String getRootPath() {
        return app.config2.PathUtils.getRootPath();
    }

    /** The folder of the files to upload, created when missing. */
    public static String getUploadPath() {
        return app.config2.PathUtils.getSubDir(getRootPath(), "upload");
    }

    /** The folder of temporary files, created when missing. */
    public static String getTempPath() {
        return app.config2.PathUtils.getTempDir();
    }
}
