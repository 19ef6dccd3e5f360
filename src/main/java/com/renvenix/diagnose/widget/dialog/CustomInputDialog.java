/*
 * Builds a one-line input dialog that forces the typed text to a case, checks its length and
 * echoes it into a read-only field split into separator-joined groups. The constructor wires
 * everything: it inflates the content view, optionally attaches a custom keyboard for VIN or hex
 * entry, and installs one text watcher. On each change the watcher first rewrites the case, then
 * updates the confirm button and the grouped echo. showInput adds the confirm and cancel buttons,
 * which pass the raw, ungrouped text to the subclass's onConfirm or onCancel, and then shows the
 * dialog.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenix.diagnose.Common.KeyboardHelper;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;

/**
 * 自定义输入对话框
 */
public abstract class CustomInputDialog extends BaseDialog {
    /**
     * inputEdit takes the typing; showEdit only mirrors the grouped text and is made non-editable
     * in the constructor.
     */
    private EditText inputEdit, showEdit;
    private TextView messageView;
    private KeyboardHelper keyboardHelper;
    private Button confirmButton;
    private View contentView = null;
    /**
     * Zero means any length may be confirmed; any other value is both the input filter limit and
     * the exact length needed to enable confirm.
     */
    private int maxLength = -1;
    private int caseMode = -1;// 输入模式
    /**
     * Values of zero or less turn grouping off.
     */
    private int groupSize = -1;// 分组大小
    private String separator = "";// 分隔符

    /**
     * 构造函数
     *
     * @param context
     * @param tips       标题
     * @param message    文本说明
     * @param maxLength  限制条数
     * @param caseMode   0 不变 1大写 2小写
     * @param groupSize  分组大小
     * @param separator  分割符
     */
    public CustomInputDialog(Context context, String tips, String message, int maxLength, int caseMode, int groupSize, String separator) {
        super(context);

        setTitleText(tips);
        setMessage(message);
        setCancelable(false);
        this.maxLength = maxLength;
        this.caseMode = caseMode;
        this.groupSize = groupSize;
        this.separator = separator;
        confirmButton = (Button) findViewById(R.id.button1);

        contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_custom_input, null);
        inputEdit = (EditText) contentView.findViewById(R.id.et_input);
        showEdit = (EditText) contentView.findViewById(R.id.et_input_show);
        messageView = (TextView) contentView.findViewById(R.id.tv_message);
        // With no key listener and disabled, the echo field cannot be typed into, so only the
        // watcher writes to it.
        showEdit.setKeyListener(null);
        showEdit.setEnabled(false);
        // 输入VIN码或者HEX值
        if (DiagnoseConstants.isDiagInputVIN || DiagnoseConstants.isDiagInputHEX) {
            // The static flags are read once here, so changing them later does not affect a dialog
            // that is already built. The helper gets the HEX flag as its last argument.
            keyboardHelper = new KeyboardHelper(inputEdit, contentView, DiagnoseConstants.isDiagInputHEX);
        } else {
            // Without either flag the custom keyboard area is removed from the layout.
            contentView.findViewById(R.id.sv_keyboard).setVisibility(View.GONE);
        }

        // With maxLength 0 no filter is installed, and confirm stays enabled whatever is typed.
        if (this.maxLength == 0) {
            confirmButton.setEnabled(true);
        } else {
            /* 添加输入限制，限制输入字符个数 */
            inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
            // Confirm starts disabled because the box is empty; the watcher enables it once the
            // text reaches exactly maxLength characters.
            confirmButton.setEnabled(false);
        }

        /* 显示详细描述信息 */
        if (message != null && !message.isEmpty()) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = inputEdit.getText().toString();
                if (CustomInputDialog.this.caseMode == 1) {
                    content = content.toUpperCase();
                } else if (CustomInputDialog.this.caseMode == 2) {
                    content = content.toLowerCase();
                }
                // setText re-enters this watcher; the equality check ends the recursion because
                // the rewritten text already has the wanted case. The cursor is then put at the
                // end so typing continues after the last character.
                if (!content.equals(inputEdit.getText().toString())) {
                    inputEdit.setText(content);
                    inputEdit.setSelection(content.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = inputEdit.getText().toString();
                // Empty branch: with maxLength 0 the button keeps the enabled state set in the
                // constructor.
                if (CustomInputDialog.this.maxLength == 0) {

                } else if (CustomInputDialog.this.maxLength == content.length()) {
                    confirmButton.setEnabled(true);
                } else {
                    confirmButton.setEnabled(false);
                }

                // Grouping only starts once the text is longer than one group. With groupSize 4
                // and separator "-", "ABCDEFGHIJ" becomes "ABCD-EFGH-IJ", while "ABCD" is shown
                // unchanged.
                if (CustomInputDialog.this.groupSize > 0 && content.length() > CustomInputDialog.this.groupSize) {
                    StringBuilder groupString = new StringBuilder();
                    groupString.append(content.substring(0, CustomInputDialog.this.groupSize));
                    int length = content.length();
                    int index = CustomInputDialog.this.groupSize;
                    while (index < length) {
                        // The test index + groupSize < length + 1 means a full group still fits.
                        // Otherwise the tail from index to the end is appended, so the last group
                        // may be shorter.
                        groupString.append(CustomInputDialog.this.separator).append(index + CustomInputDialog.this.groupSize < (length + 1) ?
                                content.substring(index, index + CustomInputDialog.this.groupSize) :
                                content.substring(index, length));
                        index = index + CustomInputDialog.this.groupSize;
                    }
                    content = groupString.toString();
                }

                showEdit.setText(content);
            }
        });
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    /**
     * 显示
     *
     * @param context
     * @param tips          标题
     * @param message       文本提示
     * @param isNeedConfirm
     */
    public void showInput(Context context, String tips, String message, boolean isNeedConfirm) {

        setFirstButton(R.string.btn_confirm, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the input box, not the grouped echo, so callbacks receive the
                // text without separators.
                CustomInputDialog.this.onConfirm(CustomInputDialog.this.inputEdit.getText().toString());
            }
        });
        setSecondButton(R.string.btn_canlce, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomInputDialog.this.onCancel(CustomInputDialog.this.inputEdit.getText().toString());
            }
        });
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
        showInput(context, context.getString(tips), context.getString(message),
                isNeedConfirm);
    }

    public abstract void onConfirm(String input);

    public abstract void onCancel(String input);
}
