package com.evratix.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard.
 */
public class SoftKeyboardUtils {
    /** Hides the keyboard from the Activity's focused view. */
    public static void hide(Activity activity) {
        View focus = activity.getCurrentFocus();
        DeviceUtils.hideSoftKeyboard(activity, focus != null ? focus : activity.getWindow().getDecorView());
    }

    /** True while the keyboard covers more than a quarter of the root view's screen. */
    public static boolean isKeyboardShown(View rootView) {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        return screenHeight - visible.bottom > screenHeight / 4;
    }

    /** True while the input method is showing. */
    public static boolean isShowing(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.isActive() && imm.isAcceptingText();
    }
}
