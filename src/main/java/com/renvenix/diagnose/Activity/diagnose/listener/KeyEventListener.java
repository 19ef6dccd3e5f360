package com.renvenix.diagnose.Activity.diagnose.listener;

import android.view.KeyEvent;

/**
 * Desc:监听Fragment的按键
 */

public interface KeyEventListener {

    /**
     * Clears any key state the fragment keeps between events.
     */
    default void resetKeyState() {
    }

    /**
     * Returns true when the key has been handled and should not go further.
     */
    default boolean onKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

    /** A key event for the page; true when it was handled. */
    boolean onKeyEvent(KeyEvent event);

    void onBackPressed();
}
