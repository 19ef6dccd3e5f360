/*
 * Provides an abstract text-entry dialog: the user types into one field while a read-only copy
 * shows the text with an optional case change and separator grouping. A watcher on the input field
 * applies the case mode, enables the confirm button once the text reaches the set length, and
 * refreshes the display copy. After showDialog wires the two buttons and shows the dialog,
 * subclasses receive the raw typed text, without separators, through yesOnClick or noOnClick.
 */
package app.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;
import com.renvenix.diagnose.Common.KeyboardHelper;

public abstract class InputDialog extends BaseDialog {
	private View contentView = null;
	private TextView messageView;
	private EditText inputEdit;
	/** 用于显示的EditText */
	private EditText showEdit;
	/**
	 * Zero means no length limit and an always-enabled confirm button. Any other value caps the
	 * input and enables confirm only at exactly that length.
	 */
	private int maxLength = -1;
	/** 1 转大写, 2 转小写 */
	private int caseMode = -1;
	/**
	 * Group size for the display copy; zero or less turns grouping off.
	 */
	private int splitInterval = -1;
	private String splitSeparator = "";
	private KeyboardHelper keyboardHelper;
	private Button confirmButton;

	public InputDialog(Context context, String title, String msg, int ctrLength, int changeType, int addSplitSum, String split) {
		super(context);
		setTitle(title);
		setMessage(msg);
		setCancelable(false);
		maxLength = ctrLength;
		caseMode = changeType;
		splitInterval = addSplitSum;
		splitSeparator = split;
		confirmButton = (Button) findViewById(R.id.button1);
		// 得到输入框
		contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_custom_input, null);
		inputEdit = (EditText) contentView.findViewById(R.id.et_input);
		showEdit = (EditText) contentView.findViewById(R.id.et_input_show);
		// 获得提示的的TextView
		messageView = (TextView) contentView.findViewById(R.id.tv_message);
		// The display copy cannot be edited, so all input goes through inputEdit.
		showEdit.setKeyListener(null);
		showEdit.setEnabled(false);

		// A custom keyboard is attached only in VIN or hex input mode; otherwise its container is
		// hidden.
		if (DiagnoseConstants.isDiagInputVIN || DiagnoseConstants.isDiagInputHEX) {
			// VIN输入键盘控制类
			keyboardHelper = new KeyboardHelper(inputEdit, contentView, DiagnoseConstants.isDiagInputHEX);
		} else {
			contentView.findViewById(R.id.sv_keyboard).setVisibility(View.GONE);
		}
		// 如果长度不设定默认使能按钮点击
		if (maxLength == 0) {
			confirmButton.setEnabled(true);
		} else {
			// 设置输入框最大长度提示
			inputEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
			confirmButton.setEnabled(false);
		}

		// 编辑提示的内容
		if (msg != null && !msg.isEmpty()) {
			messageView.setVisibility(View.VISIBLE);
			messageView.setText(msg);
		}

		inputEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String etStr = inputEdit.getText().toString();
				if (caseMode == 1) {
					etStr = etStr.toUpperCase();
				} else if (caseMode == 2) {
					etStr = etStr.toLowerCase();
				}
				// Rewrites only when the conversion changed something, because setText fires this
				// watcher again and an unconditional rewrite would loop. The cursor is then moved
				// back to the end.
				if (!etStr.equals(inputEdit.getText().toString())) {
					inputEdit.setText(etStr);
					inputEdit.setSelection(etStr.length());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String etStr = inputEdit.getText().toString();
				if (maxLength != 0) {
					if (maxLength == etStr.length()) {
						confirmButton.setEnabled(true);
					} else {
						confirmButton.setEnabled(false);
					}
				}
				// 根据显示设置设置分离
				if (splitInterval > 0 && etStr.length() > splitInterval) {
					StringBuilder sb = new StringBuilder();
					sb.append(etStr.substring(0, splitInterval));
					int strLength = etStr.length();
					// 从开始分离后的第一组循环到最后
					for (int i = splitInterval; i < strLength; i = i + splitInterval) {
						sb.append(splitSeparator);
						if (i + splitInterval < strLength + 1) {
							sb.append(etStr.substring(i, i + splitInterval));
						} else {
							// 剩下不足分离长度的组
							sb.append(etStr.substring(i, strLength));
						}
					}

					etStr = sb.toString();
				}
				showEdit.setText(etStr);
			}
		});

	}

	@Override
	public View createContentView() {
		return contentView;
	}

	public abstract void yesOnClick(String text);

	public abstract void noOnClick(String text);

	public void showDialog(final Context mContext, String title, String message, boolean cancelable) {
		setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Passes the text from inputEdit, not the grouped display text.
				yesOnClick(inputEdit.getText().toString());
			}
		});
		setBetaOnClickListener(R.string.btn_canlce, true, new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				noOnClick(inputEdit.getText().toString());
			}
		});

		show();
	}

	/**
	 * Show dialog with Yes and No Button
	 */
	public void showDialog(final Context mContext, int title, int message, boolean cancelable) {
		showDialog(mContext, mContext.getString(title), mContext.getString(message), cancelable);
	}
}
