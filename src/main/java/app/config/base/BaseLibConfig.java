/*
 * Build constants: a release build type with debugging off, plus the library's package name.
 */
package app.config.base;

public final class BaseLibConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.renvenix.baselib";
}
