package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvenix.x431.diag.R;

/**
 * 带提示的弹框
 */
public abstract class TipDialog extends BaseDialog {
    private View contentView = null;
    private TextView messageView;
    private TextView tipView;
    private CheckBox tipCheckBox = null;

    public TipDialog(Context context) {
        super(context);
        // The layout is inflated without a parent, so explicit WRAP_CONTENT layout params are set
        // here; every other constructor chains to this one, so the views always exist before text
        // is applied.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_tip, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        messageView = (TextView) contentView.findViewById(R.id.tv_message);
        tipView = (TextView) contentView.findViewById(R.id.tv_tip);
        // This dialog is the click listener for the tip text, so tapping the label toggles the
        // checkbox in onClick.
        tipView.setOnClickListener(this);
        tipCheckBox = (CheckBox) contentView.findViewById(R.id.cb_tip);
        // The tip starts checked, so a user who never touches it reports true to onTipChecked.
        tipCheckBox.setChecked(true);
    }

    /**
     * 创建一个TipDialog
     *
     * @param context
     * @param title       标题id
     * @param message     信息id
     * @param cancelable  默认true
     * @param isSupportURL 默认false
     */
    public TipDialog(Context context, int title, int message, boolean cancelable, boolean isSupportURL) {
        this(context);
        setTitle(title);
        // With isSupportURL the string resource is parsed as HTML, so markup in it renders instead
        // of showing as raw tags.
        if (isSupportURL) {
            messageView.setText(Html.fromHtml(context.getResources().getString(message)));
        } else {
            messageView.setText(message);
        }
        setCancelable(cancelable);
    }

    /**
     * 创建一个TipDialog
     *
     * @param context
     * @param title       标题
     * @param message     信息
     * @param cancelable  默认true
     * @param isSupportURL 默认false
     */
    public TipDialog(Context context, String title, String message, boolean cancelable, boolean isSupportURL) {
        this(context);
        setTitleText(title);
        setCancelable(cancelable);
        if (isSupportURL) {
            messageView.setText(Html.fromHtml(message));
        } else {
            messageView.setText(message);
        }
    }

    /**
     * 创建一个TipDialog
     *
     * @param context
     * @param title       标题id
     * @param message     信息id
     * @param cancelable  默认true
     * @param isSupportURL 默认false
     * @param tip         提示id
     */
    public TipDialog(Context context, int title, int message, boolean cancelable, boolean isSupportURL, int tip) {
        // Sets title, message and cancelable through the resource-id constructor first, then adds
        // the tip text.
        this(context, title, message, cancelable, isSupportURL);
        tipView.setText(tip);
    }

    /**
     * 创建一个TipDialog
     *
     * @param context
     * @param title       标题
     * @param message     信息
     * @param cancelable  默认true
     * @param isSupportURL 默认false
     * @param tip         提示
     */
    public TipDialog(Context context, String title, String message, boolean cancelable, boolean isSupportURL, String tip) {
        this(context, title, message, cancelable, isSupportURL);
        tipView.setText(tip);
    }

    /**
     * 创建一个TipDialog
     *
     * @param context
     * @param message     信息
     * @param cancelable  默认true
     * @param isSupportURL 默认false
     */
    public TipDialog(Context context, String message, boolean cancelable, boolean isSupportURL) {
        // A null title is passed through to setTitleText; the message is still shown.
        this(context, null, message, cancelable, isSupportURL);
    }

    /**
     * 创建一个TipDialog
     *
     * @param context
     * @param message     信息id
     * @param cancelable  默认true
     * @param isSupportURL 默认false
     */
    public TipDialog(Context context, int message, boolean cancelable, boolean isSupportURL) {
        // The message id is resolved to a string here so the String constructor can handle the
        // HTML path.
        this(context, null, context.getResources().getString(message), cancelable, isSupportURL);
    }

    /**
     * 创建一个TipDialog
     *
     * @param context
     * @param message     信息
     * @param cancelable  默认true
     * @param isSupportURL 默认false
     * @param tip         提示
     */
    public TipDialog(Context context, String message, boolean cancelable, boolean isSupportURL, String tip) {
        this(context, null, message, cancelable, isSupportURL, tip);
    }

    /**
     * 创建一个TipDialog
     *
     * @param context
     * @param title   标题id
     * @param message 信息id
     */
    public TipDialog(Context context, int title, int message) {
        // Defaults match the documented ones: cancelable true, no HTML parsing.
        this(context, title, message, true, false);
    }

    /**
     * 创建一个TipDialog
     *
     * @param context
     * @param title   标题
     * @param message 信息
     */
    public TipDialog(Context context, String title, String message) {
        this(context, title, message, true, false);
    }

    /**
     * 创建一个TipDialog
     *
     * @param context
     * @param message     信息id
     * @param cancelable  默认true
     * @param isSupportURL 默认false
     * @param tip         提示
     */
    public TipDialog(Context context, int message, boolean cancelable, boolean isSupportURL, int tip) {
        // Same as the int-message overload without a tip, then sets the tip from a resource id.
        this(context, null, context.getResources().getString(message), cancelable, isSupportURL);
        tipView.setText(tip);
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public void handleFirstClick(View view, int position) {
        // The base handling runs first, then the subclass is told the current checkbox state for
        // the same position.
        super.handleFirstClick(view, position);
        onTipChecked(position, tipCheckBox.isChecked());
    }

    @Override
    public void handleSecondClick(View view, int position) {
        super.handleSecondClick(view, position);
        onTipChecked(position, tipCheckBox.isChecked());
    }

    @Override
    public void handleThirdClick(View view, int position) {
        super.handleThirdClick(view, position);
        onTipChecked(position, tipCheckBox.isChecked());
    }

    /**
     * Called after each button click with the button (BUTTON_1, BUTTON_2, BUTTON_3) and whether
     * the tip checkbox is checked at that moment.
     */
    public abstract void onTipChecked(int position, boolean isChecked);

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Other clicks are left to the base class; only the tip label toggles the checkbox.
        if (view.getId() == R.id.tv_tip) {
            tipCheckBox.toggle();
        }
    }

    public void setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
    }

}
