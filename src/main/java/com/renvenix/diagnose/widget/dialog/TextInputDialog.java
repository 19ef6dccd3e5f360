/*
 * Wraps a single text box in the base dialog; its confirm and cancel buttons hand the current text
 * to the subclass's onConfirm or onCancel. Each show method sets up the two buttons differently
 * and then shows the dialog. showInput and showInputRes go through showWithOptions, which also
 * hides the soft keyboard after either button. showWithText takes custom labels and fills the box,
 * and showSkippable labels the second button as skip. The box can be prefilled through the
 * three-argument constructor.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.renvenix.x431.diag.R;

/**
 * 文本输入框对话框
 */
public abstract class TextInputDialog extends BaseDialog {
    private View contentView = null;
    private EditText inputEdit;

    /**
     * Constructor of <code>{@link TextInputDialog}</code>.
     *
     * @param context
     */
    public TextInputDialog(Context context) {
        // Inflation happens here so that inputEdit exists before the other constructor or any show
        // method touches it.
        super(context);
        contentView =
                LayoutInflater.from(context).inflate(R.layout.layout_dialog_input, null);
        inputEdit = (EditText) contentView.findViewById(R.id.et_input);
    }

    /**
     * Constructor of <code>{@link TextInputDialog}</code>.
     *
     * @param context
     */
    public TextInputDialog(Context context, String tips, String inputcode) {
        this(context);
        try {
            // Prefilled text gets the cursor at its end; an empty or null code leaves the box
            // blank.
            if (!TextUtils.isEmpty(inputcode)) {
                inputEdit.setText(inputcode);
                inputEdit.setSelection(inputcode.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitleText(tips);
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    /**
     * 显示
     *
     * @param context
     * @param tips
     * @param message
     * @param isNeedConfirm
     */
    public void showInput(Context context, String tips, String message,
                       boolean isNeedConfirm) {
        // The confirm button is always enabled on this path.
        showWithOptions(context, tips, message, isNeedConfirm,true);
    }

    public void showWithOptions(Context context, String tips, String message,
                                  boolean isNeedConfirm, boolean okEnable) {
        // okEnable only controls the confirm button; cancel is always enabled.
        setFirstButton(R.string.btn_confirm, okEnable, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextInputDialog.this.onConfirm(TextInputDialog.this.inputEdit.getText().toString());
                // The keyboard is hidden after the subclass callback has run, using the input
                // box's window token.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
            }
        });
        setSecondButton(R.string.btn_canlce, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextInputDialog.this.onCancel(TextInputDialog.this.inputEdit.getText().toString());
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
            }
        });
        // Touching outside the dialog cannot close it, and the soft keyboard starts hidden.
        setCanceledOnTouchOutside(false);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        show();
    }


    /**
     * 显示
     *
     * @param context
     * @param tips
     * @param message
     * @param isNeedConfirm
     */
    public void showInputRes(Context context, final int tips, final int message,
                       boolean isNeedConfirm) {
        // Both resource ids are resolved to strings before delegating.
        showInput(context, context.getString(tips), context.getString(message),
                isNeedConfirm);
    }

    public void showWithText(Context context, int cancel, int confirm, String tips) {
        // The tips text goes into the box, not the title, before the buttons are labelled from the
        // two string resource ids.
        inputEdit.setText(tips);
        setFirstButton(context.getString(confirm), true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextInputDialog.this.onConfirm(TextInputDialog.this.inputEdit.getText().toString());
            }
        });
        setSecondButton(context.getString(cancel), true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextInputDialog.this.onCancel(TextInputDialog.this.inputEdit.getText().toString());
            }
        });
        show();
    }

    public void showSkippable(Context context, String tips, boolean isNeedConfirm) {
        // isNeedConfirm sets the enabled state of both confirm and skip, and skip still calls
        // onCancel.
        setFirstButton(R.string.btn_confirm, isNeedConfirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextInputDialog.this.onConfirm(TextInputDialog.this.inputEdit.getText().toString());
            }
        });
        setSecondButton(R.string.skip, isNeedConfirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextInputDialog.this.onCancel(TextInputDialog.this.inputEdit.getText().toString());
            }
        });
        show();
    }

    public abstract void onConfirm(String input);

    public abstract void onCancel(String input);
}
