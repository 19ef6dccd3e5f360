package app.config2;

import android.content.Context;

import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.ProgressCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * File helpers of the diagnosis code under the app's root folder (PathUtils); the common ones
 * (read, write, delete, unzip, INI values) are those of the diagnosis FileUtils.
 */
public class FileUtils2 extends FileUtils {

    /** Creates the app's diagnosis folders. */
    public static void initFiles(Context context) {
        new File(PathUtils.getRootPath(context)).mkdirs();
        new File(PathUtils.getRootPath()).mkdirs();
    }

    /** Usable space of the storage holding the root folder, in MB. */
    public static long getAvailableSpace() {
        return new File(PathUtils.getRootPath()).getUsableSpace() / (1024L * 1024);
    }

    /** Names of the files directly inside dir. */
    public static List<String> listFileNames(String dir) {
        List<String> names = new ArrayList<>();
        File[] files = new File(dir).listFiles(File::isFile);
        if (files != null) {
            for (File file : files) names.add(file.getName());
        }
        return names;
    }

    /** Writes bytes to the file name in dir, creating dir when missing. */
    public static boolean writeBytes(byte[] bytes, String dir, String name) {
        File folder = new File(dir);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            out.write(bytes);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean makeDirs(File dir) {
        return dir.mkdirs();
    }

    /** Makes path an (empty) folder again after {@link #deleteDirectory}. */
    public static boolean resetFolder(String path) {
        return new File(path).mkdirs();
    }

    public static String unzipFile(String zipPath, String destDir, boolean deleteZip, TaskCallback callback) {
        return unzip(zipPath, destDir, deleteZip, progress(callback));
    }

    /**
     * Unzips a software package; versions[0] gets the path of the version folder's ANDROID.DEV entry
     * (e.g. ".../X431/V10.20/ANDROID.DEV"), or stays as it was when the archive holds none.
     */
    public static String unzipWithVersions(String zipPath, String destDir, boolean deleteZip, TaskCallback callback, String[] versions) {
        try (ZipFile zip = new ZipFile(zipPath)) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                String name = e.nextElement().getName().replaceAll("/$", "");
                if (name.toUpperCase().endsWith("ANDROID.DEV")) {
                    versions[0] = new File(destDir, name).getPath();
                    break;
                }
            }
        } catch (Exception e) {
            return e.toString();
        }
        return unzip(zipPath, destDir, deleteZip, progress(callback));
    }

    private static ProgressCallback progress(TaskCallback callback) {
        return callback == null ? null : new ProgressCallback() {
            public void start() { callback.start(); }
            public void progress(int size, int totalSize) { callback.progress(size, totalSize); }
            public void finished() { callback.finished(); }
            public void error(int code, Throwable throwable) { callback.error(code, throwable); }
        };
    }
}
