/*
 * An abstract dialog for single-line text input. The layout with one EditText is inflated in the
 * constructor and handed to the base dialog through createContentView. The showDialog overloads
 * wire the base class's two buttons, alpha and beta, to the abstract yesOnClick and noOnClick
 * callbacks, each receiving the field's current text, and then show the dialog. The constructor
 * that takes initial text prefills the field with the cursor at its end.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.renvenix.x431.diag.R;

public abstract class InputDialog2 extends BaseDialog {
    private View contentView =null;
    private EditText etInput;
    /**
     * Every other constructor chains here, so etInput exists before any showDialog overload runs.
     */
    public InputDialog2(Context context) {
        super(context);
        LayoutInflater inflate = LayoutInflater.from(context);
        contentView = inflate.inflate(R.layout.layout_dialog_input,null);
        etInput = (EditText) contentView.findViewById(R.id.et_input);
    }
    public InputDialog2(final Context context, String title, String editText) {
        this(context);

        try {
            // The cursor goes after the last character, so "abc" gives selection 3. Empty or null
            // text leaves the field blank.
            if (!TextUtils.isEmpty(editText)) {
                etInput.setText(editText);
                etInput.setSelection(editText.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(title);

    }

    @Override
    public View createContentView() {
        return contentView;
    }

    public abstract void yesOnClick(String editText);

    public abstract void noOnClick(String editText);

    public void showDialog(Context mContext, String title, String message,
                           boolean isFullScreenDialog) {
        showDialog(mContext, title, message, isFullScreenDialog, true);
    }

    /**
     * The confirm button dismisses according to isDismiss, and the cancel button always dismisses.
     * Both hide the soft keyboard after their callback, using the EditText's window token. A touch
     * outside does not close the dialog. The four-argument form passes isDismiss as true.
     */
    public void showDialog(Context mContext, String title, String message,
                           boolean isFullScreenDialog, boolean isDismiss) {
        setAlphaOnClickListener(R.string.btn_confirm, isDismiss,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        yesOnClick(etInput.getText().toString());
                        InputMethodManager mgr=(InputMethodManager)InputDialog2.this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        mgr.hideSoftInputFromWindow(etInput.getWindowToken(),0);
                    }
                });
        setBetaOnClickListener(R.string.btn_canlce, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noOnClick(etInput.getText().toString());
                InputMethodManager mgr=(InputMethodManager)InputDialog2.this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(etInput.getWindowToken(),0);
            }
        });
        setCanceledOnTouchOutside(false);
        setButtonBackground(2);
        show();
    }

    public void showDialog(Context mContext, int title, int message,
                           boolean isFullScreenDialog) {
        showDialog(mContext, mContext.getString(title),
                mContext.getString(message), isFullScreenDialog);
    }

    /**
     * Overwrites the field with titlestring before showing, and takes both button labels from
     * string resources.
     */
    public void showDialog(Context mContext, int okbtnid, int cancelbtnid, String titlestring) {

        etInput.setText(titlestring);
        setAlphaOnClickListener(mContext.getString(cancelbtnid),true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yesOnClick(etInput.getText().toString());
            }
        });
        setBetaOnClickListener(mContext.getString(okbtnid),true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noOnClick(etInput.getText().toString());
            }
        });
        show();
    }
    /**
     * The boolean is passed as the second argument of both button setters. This form does not hide
     * the soft keyboard.
     */
    public void showDialog(Context mContext, String title, boolean isFullScreenDialog) {
        setAlphaOnClickListener(R.string.btn_confirm,isFullScreenDialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yesOnClick(etInput.getText().toString());
            }
        });
        setBetaOnClickListener(R.string.skip, isFullScreenDialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noOnClick(etInput.getText().toString());
            }
        });
        show();


    }
}
