/*
 * Dialog that edits a maximum and a minimum value in two text fields and hands both to whichever
 * MaxMinFragment or DataStreamGraphFragment has been set. A shared input filter limits each field
 * to a signed decimal with at most seven integer digits and two decimals. Text watchers parse each
 * field into maxValue and minValue. The confirm button is enabled only once both parse and max is
 * not below min. Confirm sends both values to each receiver that is set, and dismiss is held back
 * until a button click or key press sets dismissAllowed.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renvenix.diagnose.Activity.diagnose.fragment.DataStreamGraphFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.MaxMinFragment;
import app.printer2.ToastUtils2;
import com.renvenix.x431.diag.R;

import java.util.Locale;

public class MaxMinDialog extends BaseDialog {
    private double maxValue;

    private double minValue;

    private View contentView = null;

    private EditText maxEdit;

    private EditText minEdit;

    /**
     * Set when the field's last text parsed as a double and cleared on NumberFormatException; the
     * max/min comparison runs only when both flags are true.
     */
    private boolean maxValid = false;

    private boolean minValid = false;

    private MaxMinFragment valueFragment = null;

    private DataStreamGraphFragment valueHost = null;

    /**
     * Gate for dismiss(): false until a button handler or onKeyDown sets it, and never reset
     * afterwards.
     */
    private boolean dismissAllowed = false;

    private Button confirmButton;

    private Context context;
    
    /**
     * The integer part is 1-9 followed by up to six digits, optionally signed, or a lone "-", or 0
     * or -0; an optional point with up to two digits may follow. Partial entries such as "-" and
     * "12." pass so typing can continue, while "007" or "1.234" do not.
     */
    private String decimalPattern = "^([1-9]\\d{0,6}|(-|-[1-9]\\d{0,6})|-?0)(\\.|\\.\\d{0,2})?$";
    private InputFilter[] filters = {
            new DecimalInputFilter()
    };
    public MaxMinDialog(Context context) {
        super(context);
		this.context = context;
        setTitle(R.string.btn_set_max_min);
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater
                .inflate(R.layout.setting_max_min_value, null);
        maxEdit = (EditText) contentView
                .findViewById(R.id.edit_setMaxValue);
        minEdit = (EditText) contentView
                .findViewById(R.id.edit_setMinValue);

        maxEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Parses the whole field, not just s. Text such as "-" or an empty field
                    // throws, which marks max invalid and disables confirm.
                    maxValue = Double.parseDouble(maxEdit.getText().toString());
                    maxValid = true;
                    // Compares only when min has parsed too. Example: max 5 with min 10 shows the
                    // toast and disables confirm, while max 10 with min 5 enables it.
                    if(minValid){
                        if(maxValue<minValue){
                            if(valueFragment!=null){
                            	ToastUtils2.showToast(context,valueFragment.getResources().getString(R.string.settingMax_need_above_min_));
                            }
                            if(valueHost!=null){
                            	ToastUtils2.showToast(context,valueHost.getResources().getString(R.string.settingMax_need_above_min_));
                            }
                            confirmButton.setEnabled(false);
                        }else{
                            confirmButton.setEnabled(true);
                        }
                    }
                } catch (NumberFormatException e) {
                    maxValid = false;
                    confirmButton.setEnabled(false);
                }
            }
        });
        maxEdit.setFilters(filters);
        minEdit.setFilters(filters);
        minEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    minValue = Double.parseDouble(minEdit.getText().toString());
                    minValid = true;
                    if(maxValid){
                        // Same rule as the max watcher: confirm is enabled only when max is not
                        // below min, and equal values count as allowed.
                        if(maxValue<minValue){
                            if(valueHost!=null){
                            	ToastUtils2.showToast(context,valueHost.getResources().getString(R.string.settingMax_need_above_min_));
                            }
                            if(valueFragment!=null){
                            	ToastUtils2.showToast(context,valueFragment.getResources().getString(R.string.settingMax_need_above_min_));
                            }
                            confirmButton.setEnabled(false);
                        }else{
                            confirmButton.setEnabled(true);
                        }
                    }
                } catch (NumberFormatException e) {
                    minValid = false;
                    confirmButton.setEnabled(false);
                }
            }
        });

        setFirstButton(R.string.common_confirm, true, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(valueHost!=null){
                    // Each receiver that is set gets the last parsed values; with neither set,
                    // confirm only allows dismissal.
                    valueHost.updateStandValues(maxValue, minValue);
                }
                if(valueFragment!=null){
                    valueFragment.updateMaxMinValues(maxValue, minValue);
                }
                dismissAllowed = true;
            }
        });

        setSecondButton(R.string.common_cancel, true, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissAllowed = true;
            }
        });
        // Looked up among the dialog's own views after setFirstButton. It starts disabled, so both
        // fields must be filled before confirming.
        confirmButton = (Button)findViewById(R.id.button1);
        confirmButton.setEnabled(false);
    }

    /**
     * Appends the upper limit to the hint of the max field.
     */
    public void setMaxHint(float max){
        // Appends to the current hint, so each call adds another suffix. Example: hint "Max" with
        // 100 becomes "Max < 100.0".
        String hint =  (String)maxEdit.getHint()  + " < " + max;
        maxEdit.setHint(hint);
    }

    /**
     * Appends the lower limit to the hint of the min field.
     */
    public void setMinHint(float min){
        String hint =  (String)minEdit.getHint()  + " > " + min;
        minEdit.setHint(hint);
    }
    @Override
    public View getContentView() {
        return contentView;
    }

    public void setMaxValue(double max) {
        this.maxValue = max;
        // Written with two decimals, as the decimal filter takes them. setText also goes through the
        // filter and fires the watcher, which re-parses the value and updates confirm.
        maxEdit.setText(String.format(Locale.US, "%.2f", this.maxValue));
        // Moves the cursor to the end so further typing appends to the formatted value.
        maxEdit.setSelection(maxEdit.getText().length());
    }

    public void setMinValue(double min) {
        this.minValue = min;
        // setText passes the formatted text through the same filter. A value with more than seven
        // integer digits, such as 12345678, fails it, and the field ends up empty and marked
        // invalid.
        minEdit.setText(String.format(Locale.US, "%.2f", this.minValue));
        minEdit.setSelection(minEdit.getText().length());
    }

    public void setValueFragment(MaxMinFragment valueFragment) {
        this.valueFragment = valueFragment;
    }

    public void setValueHost(DataStreamGraphFragment valueHost) {
        this.valueHost = valueHost;
    }

    @Override
    public void dismiss() {
        // Any dismiss request before a button click or key press is dropped, and the dialog stays
        // open.
        if (dismissAllowed) {
            super.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not only back, lets the next dismiss go through.
        dismissAllowed = true;
        return super.onKeyDown(keyCode, event);
    }
    class DecimalInputFilter implements InputFilter {

        public DecimalInputFilter() {
        }

        @Override
       public CharSequence filter(CharSequence source, int start, int end,
                Spanned dest, int dstart, int dend) {
            // Builds the text as it would be with source replacing dstart..dend. If that fails the
            // pattern, returning empty drops the whole edit.
            StringBuilder builder = new StringBuilder(dest);
            // Example: with dest "12.3", typing "4" at the end gives "12.34", which passes; a
            // further "5" gives "12.345" and is rejected. A pure deletion has an empty source, so
            // either return value lets it through.
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
           if (builder.toString().matches(decimalPattern)) {
                return source;
            } else {
                return "";
            }
        }
    }
}
