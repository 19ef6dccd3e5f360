/*
 * An input dialog whose confirm, cancel and scan callbacks each dismiss it first. Confirm records
 * the entered text and cancel records a fixed reply, both under the stored code; scan records
 * nothing.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.content.Context;

import com.renvenix.diagnose.widget.dialog.VinInputDialog;

class NumberInputDialog extends VinInputDialog {
    private final DialogActions owner;

    NumberInputDialog(DialogActions dialogActions, Context context, String size, String messageBody, int maxLength, String type, String s) {
        super(context, size, messageBody, maxLength);
        owner = dialogActions;
        // The constructor's type argument becomes code and its last argument becomes type, the
        // value onCancelled compares with "220".
        code = type;
        this.type = s;
    }

    private final String code;
    private final String type;

    @Override
    public void onVinConfirmed(String vin) {
        dismissDialog();
        if (owner.useROMVer) {
            // For example "ABC" is recorded as "1ABC" when useROMVer is set.
            vin = '1' + vin;
        }
        owner.diaActivity.recordResult(code, vin, 3);
    }

    @Override
    public void onCancelled() {
        String back;
        dismissDialog();
        if (owner.useROMVer) {
            back = "00";
        } else {
            back = "0";
        }
        // "220" overrides the useROMVer choice and gives "-1".
        if (type.equals("220")) {
            back = "-1";
        }
        owner.diaActivity.recordResult(code, back, 3);
    }

    @Override
    public void onScanClicked() {
        dismissDialog();
    }
}
