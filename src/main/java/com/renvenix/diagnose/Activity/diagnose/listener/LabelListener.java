/*
 * Receives label text; registered through the diagnose controller's setLabelListener.
 */
package com.renvenix.diagnose.Activity.diagnose.listener;

public interface LabelListener {

    void onLabel(String str);
}
