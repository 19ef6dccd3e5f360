/*
 * Receives activity results and exposes a timestamp; key events are declined by default, returning
 * false unless an implementer overrides it.
 */
package com.renvenix.diagnose.Activity.diagnose.listener;

import android.content.Intent;
import android.view.KeyEvent;

public interface ActivityResultHandler {

    long getTimestamp();

    default boolean handleKeyEvent(KeyEvent event) {
        return false;
    }

    void handleActivityResult(int requestCode, int resultType, Intent data);

}
