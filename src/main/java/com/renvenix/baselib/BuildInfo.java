/*
 * Compile-time constants describing this library build: version name and code, build type, flavor,
 * package name and debug flag.
 */
package com.renvenix.baselib;

public final class BuildInfo {

	public static final String VERSION_NAME = "2.2.6";

	public static final String BUILD_TYPE = "release";

	public static final int VERSION_CODE = 35;

	public static final String FLAVOR = "";

	public static final String LIBRARY_PACKAGE = "com.renvenix.baselib";

	public static final boolean DEBUG = false;
}
