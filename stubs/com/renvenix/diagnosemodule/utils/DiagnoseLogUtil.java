package com.renvenix.diagnosemodule.utils;

/**
 * Stand-in for the diagnosis engine's log recorder (part of the native engine, not rebuilt here):
 * it records nothing.
 */
public class DiagnoseLogUtil {
    private static final DiagnoseLogUtil instance = new DiagnoseLogUtil();

    public static DiagnoseLogUtil getInstance() {
        return instance;
    }

    public void stopRecord() {
    }
}
