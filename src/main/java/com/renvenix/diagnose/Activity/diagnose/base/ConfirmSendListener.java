/*
 * On a dialog button press, records a fixed reply under the code given at construction. It then
 * uses reflection to set the private mShowing field of the dialog's superclass to true, so the
 * dismissal that follows the click goes ahead.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.content.DialogInterface;

import java.lang.reflect.Field;

class ConfirmSendListener implements DialogInterface.OnClickListener {

    private final DialogActions owner;
    private final String type;
    private final String code;

    ConfirmSendListener(DialogActions dialogActions, String type, String code) {
        this.owner = dialogActions;
        this.type = type;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            String back;
            // useROMVer chooses between the two-digit and one-digit zero reply.
            if (owner.useROMVer) {
                back = "00";
            } else {
                back = "0";
            }
            // Type "220" overrides both, giving "-1" even when useROMVer is set.
            if (type.equals("220")) {
                back = "-1";
            }
            owner.diaActivity.recordResult(code, back, 3);
            // Recording runs first, so if mShowing is not found the reply is still recorded and
            // the exception is only printed.
            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
