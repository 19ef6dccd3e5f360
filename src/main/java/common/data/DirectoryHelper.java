package common.data;

/**
 * Holds the app's private data directory, set once at start by AppInitializer.
 */
public class DirectoryHelper {
    private static String dataPath;

    public static void setDataPath(String path) {
        dataPath = path;
    }
}
