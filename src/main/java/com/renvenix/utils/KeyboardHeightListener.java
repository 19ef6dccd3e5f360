package com.renvenix.utils;

/**
 * Keyboard height listener (in pixels)
 */
public interface KeyboardHeightListener {
    /**
     * Called when keyboard height changes
     *
     * @param height      keyboard height in pixels
     * @param orientation the parent activity orientation. See {@link android.content.res.Configuration#ORIENTATION_LANDSCAPE}
     *                    {@link android.content.res.Configuration#ORIENTATION_PORTRAIT}.
     */
    void onKeyboardHeightChanged(int height, int orientation);
}
