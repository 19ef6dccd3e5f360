package com.renvenix.diagnosemodule.utils;

import android.content.Context;

import com.renvenix.framework.cache.PreferenceHelper;

import app.config2.AppConfig;

/**
 * Printing of the text of the diagnosis dialogs: when it is switched on in the settings, the
 * screen registers a listener that a dialog's print button hands its text to.
 */
public class DialogContentPrintUtil {
    private static OnClickPrintListener listener;

    public interface OnClickPrintListener {
        void onClick(String data);
    }

    public static boolean enable(Context context) {
        return PreferenceHelper.getInstance(context).getBoolean(AppConfig.dialogContentPrint, false);
    }

    public static void setOnClickPrintListener(OnClickPrintListener printListener) {
        listener = printListener;
    }

    public static void removeOnClickPrintListener() {
        listener = null;
    }
}
