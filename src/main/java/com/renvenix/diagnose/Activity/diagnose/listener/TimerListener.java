/*
 * Takes a time in milliseconds and the activity result handler to use.
 */
package com.renvenix.diagnose.Activity.diagnose.listener;

public interface TimerListener {

    void setTime(long millis);

    void setResultHandler(ActivityResultHandler resultHandler);
}
