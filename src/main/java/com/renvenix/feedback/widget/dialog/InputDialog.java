/*
 * Abstract dialog built in code, a vertical layout of title, edit field and two buttons, with
 * subclasses deciding what confirm and cancel do. The same instance can be shown again by
 * showInput, which resets title, text and cancelability before showing.
 */
package com.renvenix.feedback.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a text field and OK/Cancel: OK hands the typed text to onConfirm (which
 * closes the dialog when it accepts the text), Cancel hands it to onCancel and closes the dialog.
 */
public abstract class InputDialog extends Dialog {

    /**
     * Kept as fields so showInput can replace their text when the dialog is reused.
     */
    private final TextView titleView;
    private final EditText inputView;

    public InputDialog(Context context, String title, String message) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setText(title);
        inputView = new EditText(context);
        inputView.setText(message);
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> onConfirm(getInputText()));
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        // Reports the text first, then dismisses; a back press while cancelable closes the dialog
        // without calling onCancel.
        cancel.setOnClickListener(v -> {
            onCancel(getInputText());
            dismiss();
        });
        root.addView(titleView);
        root.addView(inputView);
        root.addView(confirm);
        root.addView(cancel);
        setContentView(root);
    }

    public abstract void onConfirm(String text);

    public abstract void onCancel(String text);

    /**
     * Title and message replace the ones given to the constructor; cancelable also governs the
     * back key and touches outside.
     */
    public void showInput(Context context, String title, String message, boolean cancelable) {
        titleView.setText(title);
        inputView.setText(message);
        setCancelable(cancelable);
        show();
    }

    public void setMaxLength(int maxLength) {
        // A negative length becomes 0, which blocks all typing; the new filter replaces any
        // filters set before.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Math.max(0, maxLength))});
    }

    public String getInputText() {
        return inputView.getText().toString();
    }
}
