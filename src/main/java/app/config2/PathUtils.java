package app.config2;

/**
 * Paths of the diagnosis files; packagePath is set from the "package_path" property.
 */
public class PathUtils {
    public static String packagePath;
}
