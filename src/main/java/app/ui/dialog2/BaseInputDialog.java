/*
 * Shows a dialog holding one text field, built from a layout inflated once in the constructor and
 * handed to BaseDialog through createContentView. Each showDialog overload sets up two buttons,
 * then calls show(). Each button reads the field's text at the moment of the click and passes it
 * to the subclass callback yesOnClick or noOnClick. A dialog must be constructed before any
 * showDialog call, because the constructor is what creates the field.
 */
package app.ui.dialog2;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.renvenix.x431.diag.R;

import app.dialog.BaseDialog;

public abstract class BaseInputDialog extends BaseDialog {

    /**
     * The text field inside contentView, located by id once. getInput and every button handler
     * read its text live rather than keeping a copy.
     */
    private EditText inputView;
    /**
     * Inflated once per instance; createContentView returns this same object on every call.
     */
    private View contentView = null;

    public BaseInputDialog(Context context) {
        super(context);
        // Inflated with no parent, so the view is only placed on screen through whatever
        // BaseDialog does with createContentView's result.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_continue_feedback, null);
        inputView = (EditText) contentView.findViewById(R.id.et_input);
    }

    public BaseInputDialog(Context context, String title, String message) {
        this(context);
        try {
            // A null or empty message leaves the field blank and skips moving the caret.
            if (!TextUtils.isEmpty(message)) {
                inputView.setText(message);
                // Puts the caret after the prefilled text; for "abc" the selection index is 3.
                inputView.setSelection(message.length());
            }
        } catch (Exception e) {
            // A failure while prefilling is only printed, so the title below is still applied.
            e.printStackTrace();
        }
        setTitle(title);
    }

    public static EditText getInputView(BaseInputDialog dialog) {
        return dialog.inputView;
    }

    /**
     * Returns the view made in the constructor rather than building a new one.
     */
    @Override
    public View createContentView() {
        return contentView;
    }

    /**
     * Returns an empty string when nothing has been typed.
     */
    public String getInput() {
        return inputView.getText().toString();
    }

    public void setMaxLength(int maxLen) {
        // Replaces any filters already on the field with this single length filter; with maxLen
        // 10, input beyond ten characters is rejected.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen)});
    }

    public void showDialog(final Context mContext, String title, String message,
                           final boolean isCancelable) {

        // Only this overload writes the message into the field; the other overloads keep whatever
        // text is already there.
        inputView.setText(message);
        setAlphaOnClickListener(R.string.btn_confirm, false,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // The text is read when the button is pressed, not when the dialog is
                        // shown.
                        yesOnClick(BaseInputDialog.this.inputView.getText().toString());
                    }
                });
        setBetaOnClickListener(R.string.btn_canlce, true,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        noOnClick(BaseInputDialog.this.inputView.getText().toString());
                    }
                });
        setButtonBackground(2);
        show();
    }

    public abstract void yesOnClick(String content);

    public abstract void noOnClick(String content);

    /**
     * Skip and confirm variant: skip reports the current text to noOnClick and confirm reports it
     * to yesOnClick.
     */
    public void showDialog(final Context mContext, String title,
                           final boolean isCancelable) {
        setAlphaOnClickListener(R.string.skip, true,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        noOnClick(BaseInputDialog.this.inputView.getText().toString());
                    }
                });
        setBetaOnClickListener(R.string.btn_confirm, true,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        yesOnClick(BaseInputDialog.this.inputView.getText().toString());
                    }
                });
        show();
    }

    public void showDialog(final Context mContext, String title, String message,
                           final boolean isCancelable, final boolean isAutoDismiss) {
        // The flag given to the cancel button comes from the caller's isAutoDismiss, while the
        // confirm button always gets true.
        setAlphaOnClickListener(R.string.cancel, isAutoDismiss,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        noOnClick(BaseInputDialog.this.inputView.getText().toString());
                    }
                });
        setBetaOnClickListener(R.string.btn_confirm, true,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        yesOnClick(BaseInputDialog.this.inputView.getText().toString());
                    }
                });
        show();
    }

    public void showDialog(final Context mContext, int title, int message,
                           final boolean isCancelable) {
        // Resolves both string resources, then delegates to the overload that writes the message
        // into the field.
        showDialog(mContext, mContext.getString(title),
                mContext.getString(message), isCancelable);
    }
}
