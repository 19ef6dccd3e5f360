package com.renvenix.diagnosemodule;

import android.content.Context;

import com.renvenix.diagnosemodule.utils.DiagnoseConstants;

/**
 * Stand-in for the business side of the device's native diagnosis engine (the .so library the
 * DiagnoseService hosts), which is not rebuilt here: UI frames and remote data handed to it go
 * nowhere, and the matched language is the one the diagnosis was started with.
 */
public class DiagnoseBusiness {
    private static DiagnoseBusiness instance;

    public static synchronized DiagnoseBusiness getInstance(Context context) {
        if (instance == null) instance = new DiagnoseBusiness();
        return instance;
    }

    public static String getMatchedLanguage() {
        return DiagnoseConstants.DIAGNOSE_LANGUAGE;
    }

    public void sendUIData(String json) {
    }

    public void sendUIDataRemote(String json) {
    }

    public void setDataFromUI2So(int type, String value) {
    }

    public void sendRemoteDiagStatus(int status) {
    }

    public void feekbackDataRemote(String data) {
    }
}
