package app.config;

/**
 * App build configuration information
 */
public final class AppInfo {
    
    /**
     * Compile-time constants; classes that read them hold copies, so they must be rebuilt after a
     * change.
     */
    public static final String PACKAGE_NAME = "com.evtavo.thinkim";
    
    public static final String BUILD_TYPE = "release";
    
    // Whether this is a debug build
    public static final boolean DEBUG = false;
}
