/*
 * Builds a dialog with one row per BasicInputBean: input type "0" becomes a text field, and any
 * other type becomes a TextView that opens a SpinnerPopup of choices when the input is editable.
 * The row views are kept in inputViews in the same order as inputs, so the confirm button can read
 * them back as a list of strings in that order. Subclasses receive the values through onConfirm
 * and onCancel, and showDialog attaches both buttons before showing the dialog.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicInputBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取多个输入框的值
 */
public abstract class MultiInputDialog extends BaseDialog {
    /**
     * Holds the inflated rows, one per input, in list order.
     */
    private LinearLayout container;
    private View contentView = null;
    private ArrayList<BasicInputBean> inputs;
    /**
     * 每个下拉框对应的弹出列表
     */
    private Map<TextView, SpinnerPopup> spinnerPopups = new HashMap<TextView, SpinnerPopup>();

    public MultiInputDialog(Context context, String title, ArrayList<BasicInputBean> inputs) {
        super(context);
        setCancelable(false);
        this.inputs = inputs;
        setTitleText(title);
        // The context must be set before buildInputViews, which inflates every row with it.
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_mulit_input_dialog, null);
        container = (LinearLayout) contentView.findViewById(R.id.group_input);
        buildInputViews();
    }

    private Context context;

    /**
     * Index i here matches index i in inputs, because each loop pass adds exactly one view.
     */
    private ArrayList<TextView> inputViews = new ArrayList<TextView>();

    /**
     * 创建自定义布局
     */
    private void buildInputViews() {
        // Clearing all three collections first means a rebuild never leaves stale rows or popups
        // behind.
        inputViews.clear();
        container.removeAllViews();
        spinnerPopups.clear();
        for (int i = 0; i < inputs.size(); i++) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_edit_text_mulit_input, null);
            TextView showTextView = (TextView) v.findViewById(R.id.tv_show);
            final EditText editText = (EditText) v.findViewById(R.id.edit_mulit);
            final TextView spinner = (TextView) v.findViewById(R.id.edit_mulit_spinner);
            showTextView.setText(inputs.get(i).getTitle());
            if (inputs.get(i).getInputType().equals("0")) {
                editText.setVisibility(View.VISIBLE);
                editText.setHint(inputs.get(i).getPrefix());
                // Removing the key listener blocks typing but keeps the field visible and its hint
                // readable.
                if (!inputs.get(i).getCanEdit()) {
                    editText.setKeyListener(null);
                }
                spinner.setVisibility(View.GONE);
                inputViews.add(editText);
            } else {
                editText.setVisibility(View.GONE);
                spinner.setVisibility(View.VISIBLE);
                // A spinner shows the prefix as real text, while a text field shows it as a hint;
                // both give back the prefix when left untouched.
                spinner.setText(inputs.get(i).getPrefix());
                if (inputs.get(i).getCanEdit()) {
                    final List<String> choices = inputs.get(i).getChoiceData();
                    spinner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Every open popup is dismissed first, so at most one list is shown at
                            // a time.
                            for (TextView key : spinnerPopups.keySet()) {
                                spinnerPopups.get(key).dismissPopup();
                            }

                            if (spinnerPopups.containsKey(spinner)) {
                                spinnerPopups.remove(spinner);
                            }
                            // Each click builds a fresh popup and replaces this spinner's old
                            // entry in the map.
                            final SpinnerPopup spinnerPopup = new SpinnerPopup(context);
                            spinnerPopups.put(spinner, spinnerPopup);
                            spinnerPopup.setWidth(spinner.getWidth());
                            spinnerPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // The position i indexes choices directly, so the popup is
                                    // assumed to list choices in the same order.
                                    spinner.setText(choices.get(i));
                                }
                            });
                            spinnerPopup.showAtView(spinner, choices);
                        }
                    });
                }
                inputViews.add(spinner);
            }
            container.addView(v);
        }

    }

    private ArrayList<String> inputValues = new ArrayList<>();

    /**
     * Reads each view's text and falls back to its hint when the text is empty. For example, an
     * empty field whose hint is "km" yields "km".
     */
    private void collectValues() {
        inputValues.clear();
        for (int i = 0; i < inputViews.size(); i++) {
            TextView view = inputViews.get(i);
            String text = view.getText().toString();
            if (TextUtils.isEmpty(text)) {
                text = (String) view.getHint();
            }
            inputValues.add(text);
        }
    }

    public abstract void onConfirm(ArrayList<String> values);

    public abstract void onCancel(ArrayList<String> values);

    @Override
    public View getContentView() {
        return contentView;
    }

    public void showDialog(Context context, String string, final String proKey, boolean b) {
        setFirstButton(R.string.btn_confirm, true, new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                collectValues();
                onConfirm(inputValues);
            }
        });
        setSecondButton(R.string.btn_canlce, true, new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // No values are collected here, so this passes whatever the last confirm
                // collected, or an empty list if confirm was never clicked.
                onCancel(inputValues);
            }
        });
        show();
    }
}
