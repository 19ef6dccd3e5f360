/*
 * Core build settings; DEBUG_ENABLED is assigned true in the static initializer, independent of
 * the BUILD_TYPE value.
 */
package app.core;

/**
 * 核心功能配置类
 */
public final class CoreConfig {
    
    public static final boolean DEBUG_ENABLED;
    public static final String PACKAGE_NAME = "com.evtavo.thinkim.core";
    public static final String BUILD_TYPE = "release";

    static {
        DEBUG_ENABLED = true;
    }
}
