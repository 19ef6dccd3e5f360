package com.renvenix.diagnosemodule;

import android.app.Activity;
import android.os.Messenger;

import com.renvenix.diagnosemodule.listener.OnDiagnoseDataListener;
import com.renvenix.diagnosemodule.wiget.DiagnoseAlertDialog;

/**
 * Stand-in for the UI side of the device's native diagnosis engine (which turns the diagnosis
 * service's JSON frames into screens and alert dialogs, and is not rebuilt here, like
 * DiagnoseBusiness): it keeps the protocol version of the other side; frames handed to it are not
 * turned into screens and no dialog is shown.
 */
public class DiagnoseUIDataBusiness {
    private int currentVer;
    private boolean diagnoseFlagAfterMenuIsDisplay;

    public DiagnoseUIDataBusiness(Activity activity, Messenger serviceMessenger) {
    }

    public void setCallbackListener(OnDiagnoseDataListener listener) {
    }

    public void setDiagnoseAlertDialogCallback(DiagnoseAlertDialog.DiagnoseAlertDialogCallback callback) {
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
    }

    public void setbCanShowDialog(boolean canShowDialog) {
    }
}
