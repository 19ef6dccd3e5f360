package com.renvenix.diagnose.Activity.diagnose.listener;

import android.view.KeyEvent;

/**
 * Desc:监听Fragment的按键
 */

public interface KeyEventListener {

    /**
     * Clears any key state the fragment keeps between events.
     */
    void resetKeyState();

    /**
     * Returns true when the key has been handled and should not go further.
     */
    boolean onKeyEvent(int keyCode, KeyEvent event);
}
