package com.renvenix.diagnose.widget.dialog;

/**
 * Callback of a dialog for an event of the given type; true when it was handled.
 */
public interface DialogCallback {
    boolean onCallback(int callbackType, Object data);
}
