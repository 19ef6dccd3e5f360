/*
 * Wraps java.io file work for the diagnosis code so that failures seldom throw: readFileBytes,
 * readFile and readLines give an empty array, string or list, saveFile and writeStringToFile give
 * false, saveBitmap only logs, and unzip gives back the exception text. readFileBytes underlies
 * both readFile forms, and saveFile underlies writeStringToFile and each file entry unzip
 * extracts. Both readFileBytes and saveFile use the private copy loop. Folder locations come from
 * PathUtils, and unzip reports its steps to an optional ProgressCallback.
 */
package com.renvenix.diagnose.Common;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** File helpers of the diagnosis code: read, write, delete, unzip, INI values, free space. */
public class FileUtils {

    public static boolean exists(String path) {
        // A null path is treated as absent instead of throwing; a folder counts as existing here,
        // unlike isFileExists.
        return path != null && new File(path).exists();
    }

    public static boolean isFileExists(String path) {
        // True only for a regular file, so a folder at the path gives false.
        return path != null && new File(path).isFile();
    }

    public static void createDirectory(File dir) {
        // mkdirs also creates missing parents; its result is ignored, so a folder that already
        // exists is not an error.
        dir.mkdirs();
    }

    /** Creates the app's diagnosis folders. */
    public static void initDirs(Context context) {
        createDirectory(new File(PathUtils.getBasePath()));
        PathUtils.getDataDir();
    }

    public static void prepareSoftDir(String path) {
        createDirectory(new File(path));
    }

    /** Stamps the software folder with the time its install finished. */
    public static void finishSoftDir(String path) {
        new File(path).setLastModified(System.currentTimeMillis());
    }

    public static boolean deleteFile(String path) {
        // File.delete removes only files and empty folders; use deleteDirectory for a folder with
        // contents.
        return path != null && new File(path).delete();
    }

    public static boolean deleteDirectory(String path) {
        // Null gives false; otherwise the whole tree is removed depth-first by delete.
        return path != null && delete(new File(path));
    }

    /**
     * Deletes the children before the folder itself, because File.delete fails on a non-empty
     * folder.
     */
    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // A child that cannot be deleted is ignored here; it then keeps its folder from
                // being deleted, and only that final result is returned.
                delete(child);
            }
        }
        return file.delete();
    }

    /** Free space of the storage holding the app's folder, in whole GB. */
    public static long getFreeSpaceGb() {
        // getUsableSpace returns 0 for a path that does not exist, so the loop climbs to the
        // nearest existing ancestor first.
        File dir = new File(PathUtils.getBasePath());
        while (dir != null && !dir.exists()) {
            dir = dir.getParentFile();
        }
        // Integer division rounds down: about 1.9 GB of usable space reports 1, and a full or
        // missing volume reports 0.
        return dir == null ? 0 : dir.getUsableSpace() / (1024L * 1024 * 1024);
    }

    public static byte[] readFileBytes(String path) {
        try {
            InputStream in = new FileInputStream(path);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Reads the whole file into memory, so large files cost their full size in heap.
                copy(in, out);
                return out.toByteArray();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A missing or unreadable file yields an empty array, never null, so readFile then
            // gives "".
            return new byte[0];
        }
    }

    public static String readFile(String path, String encoding) {
        try {
            // An unknown charset name throws here and is mapped to "" like a read failure;
            // EncodingUtils.getEncoding supplies names for language files.
            return new String(readFileBytes(path), encoding);
        } catch (Exception e) {
            return "";
        }
    }

    public static String readFile(String path) {
        return readFile(path, "UTF-8");
    }

    public static List<String> readLines(String path) {
        List<String> lines = new ArrayList<>();
        try {
            // Always decodes as UTF-8; readLine drops the line endings.
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    lines.add(line);
                }
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            // On failure the lines read so far are still returned, so a partial list looks like
            // success.
            e.printStackTrace();
        }
        return lines;
    }

    public static boolean saveFile(InputStream in, String path) {
        try {
            // Missing parent folders are created first, so callers can write into new paths.
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            OutputStream out = new FileOutputStream(file);
            try {
                copy(in, out);
            } finally {
                out.close();
                // Closes the caller's input stream as well: the stream is owned by this method
                // once passed in.
                in.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean writeStringToFile(String text, String path) {
        try {
            // The text is encoded as UTF-8; a null text throws and is reported as false.
            return saveFile(new java.io.ByteArrayInputStream(text.getBytes("UTF-8")), path);
        } catch (Exception e) {
            return false;
        }
    }

    public static void saveBitmap(Bitmap bitmap, String path) {
        try {
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            OutputStream out = new FileOutputStream(file);
            try {
                // Always JPEG at quality 90, whatever extension path has.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Sets key=value in section of the INI file, creating the file when missing. */
    public static void writeIniValue(String path, String section, String key, String value) {
        File file = new File(path);
        IniFile ini = new IniFile(file);
        ini.putValue(section, key, value);
        ini.saveFile(file);
    }

    public static String unzip(String zipPath, String destDir, boolean deleteZip) {
        // No progress callback and no first-folder result.
        return unzip(zipPath, destDir, deleteZip, null, null);
    }

    public static String unzip(String zipPath, String destDir, boolean deleteZip, ProgressCallback callback) {
        // Same as the full form without the first-folder result.
        return unzip(zipPath, destDir, deleteZip, callback, null);
    }

    /**
     * Unzips zipPath into destDir; "success", or the error text. The zip is deleted afterwards when
     * deleteZip is set; firstDir[0] gets the first folder the archive held.
     */
    public static String unzip(String zipPath, String destDir, boolean deleteZip, ProgressCallback callback, String[] firstDir) {
        if (callback != null) {
            // start is called before the archive is opened, so an unreadable zip still gets start
            // followed by error.
            callback.start();
        }
        try {
            ZipFile zip = new ZipFile(zipPath);
            try {
                // total counts every entry, including skipped ones, so done may end below total.
                int total = zip.size();
                int done = 0;
                File root = new File(destDir);
                for (java.util.Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    File out = new File(root, entry.getName());
                    String outPath = out.getCanonicalPath();
                    String rootPath = root.getCanonicalPath();
                    // An entry whose canonical path leaves destDir, e.g. "../x", is skipped;
                    // comparing with rootPath plus the separator keeps a sibling such as "dest2"
                    // from matching "dest".
                    if (!outPath.equals(rootPath) && !outPath.startsWith(rootPath + File.separator)) {
                        continue;
                    }
                    if (entry.isDirectory()) {
                        out.mkdirs();
                        // firstDir[0] must start as "" (a null there throws); only the first
                        // directory entry fills it, so an archive without directory entries leaves
                        // it "".
                        if (firstDir != null && firstDir.length > 0 && firstDir[0].isEmpty()) {
                            firstDir[0] = out.getPath();
                        }
                    } else {
                        if (!saveFile(zip.getInputStream(entry), out.getPath())) {
                            // One failed write aborts the whole extraction; files already written
                            // stay in place.
                            throw new java.io.IOException("Cannot write " + out.getPath());
                        }
                    }
                    if (callback != null) {
                        callback.progress(++done, total);
                    }
                }
            } finally {
                zip.close();
            }
            if (deleteZip) {
                // The zip is deleted only after a complete extraction; on any exception it is
                // kept.
                deleteFile(zipPath);
            }
            if (callback != null) {
                callback.finished();
            }
            return "success";
        } catch (Exception e) {
            if (callback != null) {
                // Any failure reaches the callback with code -1, and finished is not called.
                callback.error(-1, e);
            }
            return e.toString();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int n;
        // The loop stops when read returns -1 at end of stream, or on a read of zero bytes.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
