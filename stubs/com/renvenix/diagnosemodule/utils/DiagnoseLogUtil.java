package com.renvenix.diagnosemodule.utils;

/**
 * Stand-in for the diagnosis engine's log recorder (part of the native engine, not rebuilt here):
 * it only keeps whether a log is being recorded.
 */
public class DiagnoseLogUtil {
    private static final DiagnoseLogUtil instance = new DiagnoseLogUtil();
    private boolean recording;

    public static DiagnoseLogUtil getInstance() {
        return instance;
    }

    public void stopRecord() {
        recording = false;
    }
}
