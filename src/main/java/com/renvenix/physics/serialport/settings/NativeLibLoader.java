/*
 * Loads a native library with System.loadLibrary after logging the search path; a missing library
 * is only logged, so callers continue.
 */
package com.renvenix.physics.serialport.settings;

import com.renvenix.physics.utils.LogUtils;

public class NativeLibLoader {

	static final String TAG = "LibLoader";

	public static void loadNativeLibrary(String lib_name) {

		LogUtils
				.log(TAG, "Trying to load library " + lib_name + " from LD_PATH: "
						+ System.getProperty("java.library.path"));

		try {
			System.loadLibrary(lib_name);
		} catch (UnsatisfiedLinkError e) {
			LogUtils.error(TAG, e.toString());
		}
	}

}
