/*
 * Keeps at most one progress dialog in a static field: each show first dismisses any dialog still
 * showing, then creates and shows a new one with the given message and cancel setting.
 */
package com.renvenix.diagnosemodule.wiget;

import android.app.ProgressDialog;
import android.content.Context;

/** The one "please wait" dialog of the diagnosis screens: a new show replaces the one showing. */
public class LoadDialog {
    private static ProgressDialog dialog;

    public static void show(Context context) {
        showWithMessage(context, null, false);
    }

    public static void show(Context context, String message) {
        showWithMessage(context, message, false);
    }

    public static void showWithMessage(Context context, String message, boolean cancelable) {
        // Dismissing first keeps an older dialog from staying on screen with nothing left to close
        // it.
        dismiss(context);
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void dismiss(Context context) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // The field is cleared even when the dialog had already closed; the context argument is
        // not used.
        dialog = null;
    }
}
