package softpackage.util;

/**
 * Holds the software package path configured by the "package_path" property.
 */
public class PackageUtils {
    private static String packagePath;

    public static void setPackagePath(String path) {
        packagePath = path;
    }
}
