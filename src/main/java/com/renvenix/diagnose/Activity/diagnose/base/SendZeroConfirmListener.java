/*
 * Records "0" under the stored code for any button, then sets the private mShowing flag of the
 * dialog's superclass to true by reflection so the dialog can close.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.content.DialogInterface;

import java.lang.reflect.Field;

class SendZeroConfirmListener implements DialogInterface.OnClickListener {
    private final DialogActions owner;
    private final String code;

    SendZeroConfirmListener(DialogActions dialogActions, String s) {
        owner = dialogActions;
        code = s;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        try {
            // Recording comes first, so it still happens if the reflection step throws.
            owner.diaActivity.recordResult(code, "0", 3);
            Field field = dialog.getClass().getSuperclass()
                    .getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
