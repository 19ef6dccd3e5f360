/*
 * On a button press, records the text typed in the field under the stored code, prefixing "1" when
 * the owner's useROMVer is set. It then sets the dialog's private mShowing flag to true by
 * reflection.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.content.DialogInterface;
import android.widget.EditText;

import java.lang.reflect.Field;

class EditTextConfirmListener implements DialogInterface.OnClickListener {
    private final DialogActions owner;
    private final EditText input;
    private final String code;

    EditTextConfirmListener(DialogActions dialogActions, EditText editText, String s) {
        owner = dialogActions;
        input = editText;
        code = s;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        String value = input.getText().toString();
        try {
            // The field lookup comes first, so if it throws, the value is not recorded.
            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            if (owner.useROMVer) {
                // For example "123" becomes "1123", and an empty field becomes "1".
                value = '1' + value;
            }
            owner.diaActivity.recordResult(code, value, 3);
            field.setAccessible(true);
            field.set(dialog, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
