package com.renvenix.diagnosemodule;

import android.app.Activity;
import android.os.Messenger;

import com.renvenix.diagnosemodule.listener.OnDiagnoseDataListener;
import com.renvenix.diagnosemodule.wiget.DiagnoseAlertDialog;

/**
 * Stand-in for the UI side of the device's native diagnosis engine (which turns the diagnosis
 * service's JSON frames into screens and alert dialogs, and is not rebuilt here, like
 * DiagnoseBusiness): it keeps the listener, the alert callback, the protocol version of the other
 * side and the dialog flags it is given; frames handed to it are not turned into screens.
 */
public class DiagnoseUIDataBusiness {
    private final Activity activity;
    private final Messenger serviceMessenger;
    private OnDiagnoseDataListener callbackListener;
    private DiagnoseAlertDialog.DiagnoseAlertDialogCallback alertDialogCallback;
    private int currentVer;
    private boolean diagnoseFlagAfterMenuIsDisplay;
    private boolean notAllowShowReconnectDialog;
    private boolean canShowDialog = true;

    public DiagnoseUIDataBusiness(Activity activity, Messenger serviceMessenger) {
        this.activity = activity;
        this.serviceMessenger = serviceMessenger;
    }

    public void setCallbackListener(OnDiagnoseDataListener listener) {
        this.callbackListener = listener;
    }

    public void setDiagnoseAlertDialogCallback(DiagnoseAlertDialog.DiagnoseAlertDialogCallback callback) {
        this.alertDialogCallback = callback;
    }

    public void stdJsonToUI(String json) {
    }

    public void setCurrentVer(int currentVer) {
        this.currentVer = currentVer;
    }

    public int getCurrentVer() {
        return currentVer;
    }

    public boolean getIsDiagnoseFlagAfterMenuIsDisplay() {
        return diagnoseFlagAfterMenuIsDisplay;
    }

    public void closeAlertDialog(String alertId, boolean all) {
    }

    public void setNotAllowShowReconnectDialog(boolean notAllow) {
        this.notAllowShowReconnectDialog = notAllow;
    }

    public void setbCanShowDialog(boolean canShowDialog) {
        this.canShowDialog = canShowDialog;
    }
}
