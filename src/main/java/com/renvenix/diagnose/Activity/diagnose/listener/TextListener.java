/*
 * Receives text strings; registered through the diagnose controller's setTextListener.
 */
package com.renvenix.diagnose.Activity.diagnose.listener;

public interface TextListener {

    void onText(String str);
}
