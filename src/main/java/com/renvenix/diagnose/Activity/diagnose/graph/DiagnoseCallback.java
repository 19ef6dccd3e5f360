package com.renvenix.diagnose.Activity.diagnose.graph;

import android.view.KeyEvent;

/**
 * A graph page and the one it reports to: the page hands its state changes (SignatureRequestModel's keys: a single
 * or combined graph shown, left, with or without a unit) to its callback as key codes.
 */
public interface DiagnoseCallback {
    void setCallback(DiagnoseCallback callback);

    DiagnoseCallback getCallback();

    boolean handleKeyUp(int keyCode, KeyEvent event);
}
