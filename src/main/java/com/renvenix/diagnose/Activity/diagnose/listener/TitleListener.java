/*
 * Receives a title string through its single callback method.
 */
package com.renvenix.diagnose.Activity.diagnose.listener;

public interface TitleListener {

    void onTitle(String titlecar);
}
