package com.renvenix.diagnose.Activity.diagnose.view;

/**
 * The diagnosis screen's progress dialog as the online requests use it: a message that tells how far a run of
 * requests has got, shown and dismissed (the screen's wait dialog, FixCommandBuilder, is one).
 */
public interface DiagnoseDialogView {
    void setMessage(String message);

    void show();

    void dismiss();
}
