/*
 * Listener interface with a single no-argument callback, onDone.
 */
package com.renvenix.diagnose.module.webremote.callback;

public interface DoneListener {
    void onDone();
}
