/*
 * Loads the OnLineCfg native library on construction and records the outcome in a static flag that
 * all instances share.
 */
package com.renvenix.diagnose.utils.ndk;

public class getDecryptData {

    private static boolean libraryLoaded;

    public getDecryptData() {
        try {
            System.loadLibrary("OnLineCfg");
            libraryLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            libraryLoaded = false;
        }
    }

    public static boolean getLibraryLoaded(){
        return libraryLoaded;
    }

    /**
     * The body lives in the loaded library, so calling this after a failed load throws
     * UnsatisfiedLinkError.
     */
    public native byte[] getDecryptData(String userName, String psw,
                                               byte[] encryptValues, int valuesLength);
}
