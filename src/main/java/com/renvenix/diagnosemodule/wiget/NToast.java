/*
 * Shows short toasts from a string resource or from text, and a long toast from a resource placed
 * at a given gravity with no offset.
 */
package com.renvenix.diagnosemodule.wiget;

import android.content.Context;
import android.widget.Toast;

/** Toasts of the diagnosis screens. */
public class NToast {

    public static void shortToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void shortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void longToast(Context context, int resId, int gravity) {
        Toast toast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
        // Zero offsets put the toast right at the edge or centre the gravity names.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
