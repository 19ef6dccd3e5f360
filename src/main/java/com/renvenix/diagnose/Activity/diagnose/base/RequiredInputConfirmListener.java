/*
 * Reads the clearable field and falls back to its hint when the field is empty, then records the
 * value under the stored code. If both are empty, it shows a toast instead and keeps the dialog
 * open by setting the private mShowing flag of the dialog's superclass to false.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.renvenix.diagnose.widget.view.ClearEditText;
import com.renvenix.diagnosemodule.R;

import java.lang.reflect.Field;

class RequiredInputConfirmListener implements DialogInterface.OnClickListener {
    private final DialogActions owner;
    private final ClearEditText input;
    private final String code;

    RequiredInputConfirmListener(DialogActions dialogActions, ClearEditText input, String code) {
        this.owner = dialogActions;
        this.input = input;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        String value = input.getText().toString();
        if (TextUtils.isEmpty(value)) {
            // The hint acts as the default value; it must be non-null here, since toString is
            // called on it.
            value = input.getHint().toString();
        }
        try {
            Field field = dialog.getClass().getSuperclass()
                    .getDeclaredField("mShowing");
            field.setAccessible(true);
            //设置mShowing值，欺骗android系统
            boolean shouldDismiss = true;
            // Reached only when both the typed text and the hint are empty.
            if (value.equals("")) {
                Toast.makeText(owner.diaActivity.titleLeftView, R.string.dialog_input_no_null, Toast.LENGTH_SHORT).show();
                shouldDismiss = false;
            } else {
                if (owner.useROMVer) {
                    // For example "42" is recorded as "142" when useROMVer is set.
                    value = '1' + value;
                }
                owner.diaActivity.recordResult(code, value, 3);
            }
            // True lets the dismissal after the click go ahead, while false leaves the dialog
            // showing so the user can type again.
            field.set(dialog, shouldDismiss);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
