/*
 * Provides an abstract message dialog with a tip checkbox under the text. The base constructor
 * inflates the tip layout and starts the box checked. The other constructors chain into it and set
 * the title, the cancelable flag and the message, parsing the message as HTML when asked.
 * Whichever of the three buttons is pressed, the subclass's onChoice receives the click type and
 * the box's current state. Tapping the tip text also toggles the box.
 */
package app.dialog;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvenix.x431.diag.R;

public abstract class TipDialog extends BaseDialog {
	private View contentView = null;
	private TextView messageView;
	private TextView tipView;
	private CheckBox tipCheckBox = null;
	
	public TipDialog(Context context) {
		super(context);
		contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_tip, null);
		contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		messageView = (TextView) contentView.findViewById(R.id.tv_message);
		tipView = (TextView) contentView.findViewById(R.id.tv_tip);
		// Registers this dialog as the click handler so that onClick can toggle the box from the
		// tip text.
		tipView.setOnClickListener(this);
		tipCheckBox = (CheckBox) contentView.findViewById(R.id.cb_tip);
		tipCheckBox.setChecked(true);
	}
	
	@Override
	public View createContentView() {
		return contentView;
	}

	public TipDialog(Context context, int title, int msg, boolean isCanlce, boolean isHtml) {
		this(context);
		setTitle(title);
		if (isHtml) {
			// The resource is resolved to a string first because Html.fromHtml needs text.
			messageView.setText(Html.fromHtml(context.getResources().getString(msg)));
		} else {
			messageView.setText(msg);
		}
		this.setCancelable(isCanlce);
	}
	
	public TipDialog(Context context, String title, String msg, boolean isCanlce, boolean isHtml) {
		this(context);
		setTitle(title);
		setCancelable(isCanlce);
		if (isHtml) {
			messageView.setText(Html.fromHtml(msg));
		} else {
			messageView.setText(msg);
		}
	}

	public TipDialog(Context context, int title, int msg, boolean isCanlce, boolean isHtml,int tip) {
		this(context, title, msg, isCanlce, isHtml);
		tipView.setText(tip);
	}

	public TipDialog(Context context, String title, String msg, boolean isCanlce, boolean isHtml,String tip) {
		this(context, title, msg, isCanlce, isHtml);
		tipView.setText(tip);
	}

	/**
	 * Variants without a title pass null for it.
	 */
	public TipDialog(Context context, String msg, boolean isCanlce, boolean isHtml) {
		this(context, null, msg, isCanlce, isHtml);
	}

	public TipDialog(Context context, int msg, boolean isCanlce, boolean isHtml) {
		this(context, null, context.getResources().getString(msg), isCanlce, isHtml);
	}
	public TipDialog(Context context, String msg, boolean isCanlce, boolean isHtml,String tip) {
		this(context, null, msg, isCanlce, isHtml,tip);
	}

	/**
	 * Defaults to cancelable, with plain text.
	 */
	public TipDialog(Context context, int title, int msg) {
		this(context, title, msg, true, false);
	}
	
	public TipDialog(Context context, String title, String msg) {
		this(context, title, msg, true, false);
	}

	/**
	 * Resolves the message resource here so the no-title string constructor can be reused, then
	 * sets the tip text.
	 */
	public TipDialog(Context context, int msg, boolean isCanlce, boolean isHtml,int tip) {
		this(context, null, context.getResources().getString(msg), isCanlce, isHtml);
		tipView.setText(tip);
	}

	public abstract void onChoice(int type, boolean check);
	
	@Override
	public void doningAlphaClick(View v, int type) {
		super.doningAlphaClick(v, type);
		// Runs after the base handling and reports the box state at the time of the click.
		onChoice(type, tipCheckBox.isChecked());
	}
	
	@Override
	public void doningBetaClick(View v, int type) {
		super.doningBetaClick(v, type);
		onChoice(type, tipCheckBox.isChecked());
	}
	
	@Override
	public void doningGammaClick(View v, int type) {
		super.doningGammaClick(v, type);
		onChoice(type, tipCheckBox.isChecked());
	}
	
	public void setMessageGravity(int gravity) {
		messageView.setGravity(gravity);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Other clicks get only the base handling.
		if (v.getId() == R.id.tv_tip) {
			tipCheckBox.toggle();
		}
	}
}
