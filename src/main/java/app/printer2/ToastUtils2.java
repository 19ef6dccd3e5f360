package app.printer2;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Short messages for the diagnosis screens. The View a screen passes is the part the message
 * belongs to; the message shows as a toast of the given context.
 */
public class ToastUtils2 {

    public static void showToast(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId) {
        toast(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId, int gravity) {
        if (context != null) {
            Toast t = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
            t.setGravity(gravity, 0, 0);
            t.show();
        }
    }

    public static void showLong(View view, Context context, String message) {
        toast(context, message, Toast.LENGTH_LONG);
    }

    public static void showError(View view, Context context, String message) {
        toast(context, message, Toast.LENGTH_LONG);
    }

    public static void showWarning(View view, Context context, String message) {
        toast(context, message, Toast.LENGTH_LONG);
    }

    private static void toast(Context context, CharSequence message, int duration) {
        if (context != null && message != null && message.length() > 0) {
            Toast.makeText(context, message, duration).show();
        }
    }
}
