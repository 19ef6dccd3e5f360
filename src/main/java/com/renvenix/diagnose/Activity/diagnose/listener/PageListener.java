/*
 * Callback for moving to the previous page or the next one.
 */
package com.renvenix.diagnose.Activity.diagnose.listener;

public interface PageListener {

    void onPrevious();

    void onNext();
}
