/*
 * Callback that reports a boolean outcome together with a string value.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

public interface ResultListener {
    void onResult(boolean isPositive, String value);
}
