package app.diag.ui;

import android.content.Context;

import com.renvenix.diagnosemodule.utils.DiagnoseConstants;

import com.renvenix.diagnose.Activity.diagnose.view.DiagnoseDialogView;

import app.dialog.LoadingDialog2;
import diagnose.ui.callback.DiagnoseView;

/**
 * The dialog the diagnosis screen shows while it waits for the device (connecting, checking the
 * connection, loading the vehicle software). Loading a software package reports to the screen
 * with the library path and language of the diagnosis.
 */
public class FixCommandBuilder extends LoadingDialog2 implements DiagnoseDialogView {
    private final DiagnoseView view;

    public FixCommandBuilder(Context context, boolean cancelable, String title, String message, DiagnoseView view) {
        super(context, cancelable, title, message);
        this.view = view;
    }

    /** Shows the dialog and loads the package. */
    public void showDialog(String softPackageId) {
        show();
        loadSoftPackage(softPackageId);
    }

    public void loadSoftPackage(String softPackageId) {
        setMessage(softPackageId);
        view.onResult(0, DiagnoseConstants.DIAGNOSE_LIB_PATH, DiagnoseConstants.DIAGNOSE_LANGUAGE);
    }
}
