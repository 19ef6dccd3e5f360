/*
 * Shows short messages as toasts built from library layouts, along two separate paths.
 * showCustomToast builds one toast from layout_toast on first use, then keeps reusing it and only
 * swaps its text. showToastWithCancel builds a fresh toast from toastview_conten on each call and
 * keeps the latest one in a static field so the next call can cancel it. The long and short
 * overloads null-check the context, resolve a string resource when given an id, and pass
 * everything on to showToastWithCancel with cancellation on. All state is static and shared by
 * every caller.
 */
package app.printer.codec;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renvenix.baselib.R;

public class ToastUtils2 {


    /**
     * Built on first use by showCustomToast and then reused for every later call; it is never
     * rebuilt.
     */
    private static Toast customToast;

    /**
     * The message view inside customToast. It stays null if the layout has no toast_message view,
     * and then showCustomToast shows nothing on every call.
     */
    private static TextView messageView;
    /**
     * The most recent toast from showToastWithCancel, kept so the next call can cancel it before
     * showing its own.
     */
    private static Toast textToast;

    private static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private static int layoutRes = 0;

    public static void setLayoutRes(int toastLayoutRes) {
        layoutRes = toastLayoutRes;
    }

    /**
     * A null context is ignored silently. context.getString throws Resources.NotFoundException for
     * an id that is not a string resource.
     */
    public static void showLongToast(Context context, int resId) {
        if (context != null) {
            showToast(context, context.getString(resId), Toast.LENGTH_LONG);
        }
    }

    public static void showLongToast(Context context, int resId, int gravity) {
        if (context != null) {
            showToast(context, context.getString(resId), Toast.LENGTH_LONG, gravity);
        }
    }

    public static void showLongToast(Context context, String text) {
        if (context != null) {
            showToast(context, text, Toast.LENGTH_LONG);
        }
    }

    public static void showLongToast(Context context, String text, int gravity) {
        if (context != null) {
            showToast(context, text, Toast.LENGTH_LONG, gravity);
        }
    }

    public static void showShortToast(Context context, int resId) {
        if (context != null) {
            showToast(context, context.getString(resId), Toast.LENGTH_SHORT);
        }
    }

    public static void showShortToast(Context context, int resId, int gravity) {
        if (context != null) {
            showToast(context, context.getString(resId), Toast.LENGTH_SHORT, gravity);
        }
    }

    public static void showShortToast(Context context, String text) {
        if (context != null) {
            showToast(context, text, Toast.LENGTH_SHORT);
        }
    }

    public static void showShortToast(Context context, String text, int gravity) {
        if (context != null) {
            showToast(context, text, Toast.LENGTH_SHORT, gravity);
        }
    }


    public static void showCustomToast(Context context, String msg) {
        if (customToast == null) {
            // Unlike the other entry points, this one does not null-check the context. The second
            // null test inside the lock stops two threads that both passed the first test from
            // building two toasts.
            synchronized (ToastUtils2.class) {
                if (customToast == null) {
                    // The application context stops the long-lived cached toast from holding on to
                    // the first caller's activity.
                    customToast = new Toast(context.getApplicationContext());
                    View v = ((LayoutInflater) context.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_toast, null);
                    TextView tmpView = (TextView) v.findViewById(R.id.toast_message);
                    if (tmpView != null) {
                        messageView = tmpView;
                    }
                    customToast.setDuration(Toast.LENGTH_SHORT);
                    // 调整 toast 显示的位置
                    String model = Build.MODEL;
                    // Only the listed device models get centred placement with a -50 pixel
                    // vertical offset; all others keep the system default position. Gravity is set
                    // only here at creation, so it holds for every later show.
                    if (model != null && (model.contains("TB2-X30F") || model.contains("TOPDON") || model.contains("VCDS"))) {
                        customToast.setGravity(Gravity.CENTER, 0, -50);
                    }
                    customToast.setView(v);
                }
            }
        }
        // Each call only replaces the text and shows the same toast again, so repeated calls share
        // one toast instead of creating new ones.
        if (messageView != null) {
            messageView.setText(msg);
            customToast.show();
        }
    }

    public static void showToast(Context context, String message, int duration) {
        showToastWithCancel(context, message, duration, true);
    }

    public static void showToast(Context context, String message, int duration, int gravity) {
        showToastWithCancel(context, message, duration, true);
    }

    public static void showToastWithCancel(Context context, String message, int duration, boolean canclePre) {
        // A null or empty message shows nothing and leaves any earlier toast untouched.
        if (!TextUtils.isEmpty(message)) {
            // Cancelling first keeps toasts from queuing behind each other. With canclePre false,
            // the previous toast is only dropped from the field, not cancelled.
            if (canclePre) {
                if (textToast != null) {
                    textToast.cancel();
                }
            }
            // Each call builds a new toast with the caller's context rather than reusing one.
            textToast = new Toast(context);

            View toastRoot = View.inflate(context, R.layout.toastview_conten, null);
            TextView text = null;
            text = toastRoot.findViewById(R.id.toast_text);
            if (text != null) {
                text.setText(message);
            }

            textToast.setView(toastRoot);
            textToast.setDuration(duration);
            textToast.setGravity(Gravity.CENTER, -10, -10);
            textToast.show();
        }
    }


}
