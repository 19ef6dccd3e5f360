package app.config2;

import android.content.Context;
import android.text.TextUtils;

import com.evratix.common.base.BaseApplication;
import com.evratix.common.utils.DeviceUtils;
import com.renvenix.framework.cache.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Paths of the diagnosis files. The root is the app's external files folder (its files folder when there is
 * none); each device keeps its files in a folder named after its serial number: root/SN/Diagnostic/...
 * Packages stored in the old layout (isNewPath false) stay under the old root, Constants.ROOT_DIR.
 * packagePath is set from the "package_path" property.
 */
public class PathUtils {
    public static String packagePath;

    public PathUtils(Context context) {
    }

    /** The folder of one version of a vehicle software package: .../Vehicles/packageId/version. */
    public String getVersionPath(Context context, String serialNo, String packageId, String version) {
        return getSoftPath(serialNo, true) + File.separator + packageId + File.separator + version;
    }

    /** The folder of a version of a vehicle software package of a device, or "" when it is not there. */
    public String getVehicleSoftPath(Context context, String serialNo, String softPackageId, String version) {
        File dir = new File(getVersionPath(context, serialNo, softPackageId, version));
        return dir.isDirectory() ? dir.getPath() : "";
    }

    /** The root folder, ending with a separator. */
    public static String getRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        return dir.getPath() + File.separator;
    }

    public static String getRootPath() {
        return getRootPath(BaseApplication.getContext());
    }

    /** The root folder without its trailing separator. */
    public static String getBasePath() {
        String root = getRootPath();
        return root.substring(0, root.length() - 1);
    }

    /** The standard configuration file that DiagnoseManager.writeStdCfg writes. */
    public static String getPath(Context context) {
        return getRootPath(context) + "StdCfg.ini";
    }

    /** The folder of a device, ending with a separator. */
    public static String getSnDirectory(String serialNo, boolean isNewPath) {
        String root = isNewPath ? getRootPath() : Constants.ROOT_DIR;
        return new File(root, serialNo == null ? "" : serialNo).getPath() + File.separator;
    }

    public static String getSerialNoPath(String serialNo) {
        return getSnDirectory(serialNo, true);
    }

    /** The Diagnostic folder of a device, where its packages are unpacked. */
    public static String getDiagPath(String serialNo, boolean isNewPath) {
        return getSnDirectory(serialNo, isNewPath) + "Diagnostic";
    }

    /**
     * The folder of a device's vehicle software packages (one sub-folder per package id): a 64-bit app's are under
     * the Diagnostic folder's "64" folder, where ZipDecode unpacks them.
     */
    public static String getSoftPath(String serialNo, boolean isNewPath) {
        String bits = "64".equals(DeviceUtils.getAppBit()) ? File.separator + "64" : "";
        return getDiagPath(serialNo, isNewPath) + bits + File.separator + "Vehicles";
    }

    /** Where a device's software package is unpacked together with its licence file. */
    public static String getLicensePath(String serialNo) {
        return getDiagPath(serialNo, true);
    }

    public static String getFirmwarePath(String serialNo, boolean isNewPath) {
        return getDiagPath(serialNo, isNewPath) + File.separator + "Configure" + File.separator + "Download" + File.separator;
    }

    /** Serial numbers of the devices that have a folder under the root. */
    public static List<String> getSerialNoList() {
        List<String> list = new ArrayList<>();
        File[] dirs = new File(getRootPath()).listFiles(File::isDirectory);
        if (dirs != null) {
            for (File dir : dirs) {
                if (DiagnoseUtils.isValidSerialNo(dir.getName(), null)) list.add(dir.getName());
            }
        }
        return list;
    }

    /** A folder under the root, created when missing. */
    private static String getSubDir(String name) {
        return getSubDir(getRootPath(), name);
    }

    /** A folder under parent, created when missing. */
    public static String getSubDir(String parent, String name) {
        File dir = new File(parent, name);
        if (!dir.exists()) dir.mkdirs();
        return dir.getPath();
    }

    public static String getDownloadDir() {
        return getSubDir("download");
    }

    public static String getCachePath() {
        return getSubDir("cache");
    }

    public static String getTempDir() {
        return getSubDir("temp");
    }

    public static String getDiagnosticPath() {
        return getSubDir("Diagnostic");
    }

    public static String getDiagnoseLogPath() {
        return getSubDir("DiagnoseLog");
    }

    public static String getSpecificLogsPath() {
        return getSubDir(getDiagnoseLogPath(), "specific");
    }

    public static String getLogZipDir() {
        return getSubDir("logzip");
    }

    public static String getOfflineFeedbackPath() {
        return getSubDir("feedback");
    }

    public static String getRecordDir() {
        return getSubDir("record");
    }

    public static String getRecordWriteDir() {
        return getRecordDir();
    }

    public static String getReportDirectory() {
        return getSubDir("report");
    }

    public static String getDataStreamDir() {
        return getSubDir("datastream");
    }

    /** The folder child under parent, ending with a separator (as getRootPath), so a name appended lands in it. */
    public static String joinPath(String parent, String child) {
        return new File(parent, child).getPath() + File.separator;
    }

    /** A path with '/' separators and no repeated separators. */
    public static String formatPath(String path) {
        return path == null ? "" : path.replace('\\', '/').replaceAll("/+", "/");
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isValidPath(String path) {
        return exists(path) && new File(path).isFile();
    }

    /**
     * Whether the diagnosis library at libPath offers a function: the library's folder holds a flag file
     * of that name (e.g. "BT_INT", "WRITE_INFO").
     */
    public static boolean checkFlagFile(String libPath, String flag) {
        if (TextUtils.isEmpty(libPath)) return false;
        File lib = new File(libPath);
        return new File(lib.isDirectory() ? lib : lib.getParentFile(), flag).exists();
    }

}
