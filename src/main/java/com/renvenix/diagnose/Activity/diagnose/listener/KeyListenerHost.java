/*
 * Host on which a page sets its key event listener or clears it.
 */
package com.renvenix.diagnose.Activity.diagnose.listener;

public interface KeyListenerHost {

    void setKeyEventListener(KeyEventListener keyEventListener);

    void clearKeyEventListener();
}
