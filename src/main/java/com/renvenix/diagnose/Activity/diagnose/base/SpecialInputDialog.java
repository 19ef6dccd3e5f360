/*
 * An input dialog that reports its outcome under code "76".
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.content.Context;

import com.renvenix.diagnose.widget.dialog.CustomInputDialog;

class SpecialInputDialog extends CustomInputDialog {
    private final DialogActions owner;

    SpecialInputDialog(DialogActions dialogActions, Context context, String s, String maxSize, int isNumOperate, int isUnit, int splitNum, String splitSign) {
        super(context, s, maxSize, isNumOperate, isUnit, splitNum, splitSign);
        owner = dialogActions;
    }

    @Override
    public void onConfirm(String data) {
        // Confirmed data is prefixed with "ff", so "12" is sent as "ff12".
        owner.diaActivity.recordResult("76", "ff" + data, 3);
    }

    @Override
    public void onCancel(String data) {
        // Cancel always sends "00" and ignores the text passed in.
        owner.diaActivity.recordResult("76", "00", 3);
    }
}
