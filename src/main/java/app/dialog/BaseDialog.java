/*
 * Builds a bottom-anchored, full-width dialog from one fixed layout that holds a title, a message
 * panel, a frame for custom content and up to three buttons. Subclasses supply their body through
 * createContentView or createCheckView, and onCreate places it in the frame and hides whichever
 * part it replaces. Each button tap goes through onClick to that button's listener and then, if
 * its auto-dismiss flag is set, to dismiss. A static counter shared by every instance is raised in
 * show and lowered in dismiss, and hasDialogShow reads it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvenix.x431.diag.R;

import app.config2.DiagnoseUtils;
import app.diag.datastream.AppInitializer;

public abstract class BaseDialog extends Dialog implements View.OnClickListener, OnSpeechDataListener {

    /**
     * Number of instances shown and not yet dismissed, across all subclasses. show raises it only
     * when the dialog was not already showing, and dismiss lowers it only when it was, so repeated
     * calls leave it unchanged.
     */
    private static int showDialogNumber = 0;
    private TextView tvTitle;
    private FrameLayout mContentCustom;
    public View mMessagePanle;
    public TextView mContentMessage;
    /**
     * These three constants are passed as the second argument of the doning click methods and to
     * setButtonBackground. They are not view ids: onClick compares against R.id.button1 to
     * button3.
     */
    public static final int BUTTON_ALPHA = 0x1;
    public static final int BUTTON_BETA = 0x2;
    public static final int BUTTON_GAMMA = 0x3;
    private Button btnAlpha;
    private Button btnBeta;
    private Button btnGamma;
    private ImageView dialog_warnning;
    public TextView img_msg;
    private View.OnClickListener mAlphaClickListener;
    private View.OnClickListener mBetaClickListener;
    private View.OnClickListener mGammaClickListener;
    /**
     * Whether a tap closes the dialog after the listener runs. The default is true, so a button
     * with no setter call still closes the dialog.
     */
    private boolean isAlphaAutoDismiss = true;
    private boolean isBetaAutoDismiss = true;
    private boolean isGammaAutoDismiss = true;
    private boolean isSupportSpeech = false;

    /**
     * True while at least one instance is counted as showing.
     */
    public static boolean hasDialogShow() {
        return showDialogNumber != 0;
    }

    public BaseDialog(Context context) {
        super(context);
        init();
    }

    /**
     * Runs from the constructor, before onCreate. The theme is set on the context before the base
     * layout is inflated, and every view field is looked up once here.
     */
    private void init() {
        getContext().setTheme(R.style.daig);
        super.setContentView(R.layout.layout_dialog_base);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        mContentCustom = (FrameLayout) findViewById(R.id.fl_content);
        mContentMessage = (TextView) findViewById(R.id.dialog_message);
        img_msg = (TextView) findViewById(R.id.img_msg);
        mMessagePanle = findViewById(R.id.linear_contentPanel);
        dialog_warnning = (ImageView) findViewById(R.id.dialog_warnning);
        btnAlpha = (Button) findViewById(R.id.button1);
        btnBeta = (Button) findViewById(R.id.button2);
        btnGamma = (Button) findViewById(R.id.button3);
        btnAlpha.setOnClickListener(this);
        btnBeta.setOnClickListener(this);
        btnGamma.setOnClickListener(this);
        if(AppInitializer.isMaxlite()) {
            btnAlpha.setSelected(true);
            btnBeta.setSelected(true);
            btnGamma.setSelected(true);
        }
        // The window sits at the bottom of the screen, fills the width and wraps its height. Alpha
        // 0 on the decor background leaves only the layout's own drawing visible.
        Window w = getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            w.setAttributes(lp);
            w.getDecorView().getBackground().setAlpha(0);
        }
    }

    @Override
    public void dismiss() {
        // The isShowing check means a dismiss on a hidden dialog does not lower the count. The
        // positive check keeps the count from going below zero.
        if (showDialogNumber > 0 && isShowing()) {
            showDialogNumber--;
        }
        super.dismiss();
    }

    /**
     * Each setter makes its button visible. A null listener is allowed: the tap then only closes
     * the dialog, if auto-dismiss is on.
     */
    public void setAlphaOnClickListener(String resText, boolean isAutodimiss, View.OnClickListener mClickListener) {
        btnAlpha.setText(resText);
        btnAlpha.setVisibility(View.VISIBLE);
        isAlphaAutoDismiss = isAutodimiss;
        mAlphaClickListener = mClickListener;
    }

    public void setAlphaOnClickListener(int resInt, boolean isAutodimiss, View.OnClickListener mClickListener) {
        btnAlpha.setText(resInt);
        btnAlpha.setVisibility(View.VISIBLE);
        isAlphaAutoDismiss = isAutodimiss;
        mAlphaClickListener = mClickListener;
    }
    /**
     * A textColor of 0 keeps the current color, so fully transparent black cannot be set through
     * this overload.
     */
    public void setAlphaOnClickListener(int resInt, boolean isAutodimiss,int textColor, View.OnClickListener mClickListener) {
        btnAlpha.setText(resInt);
        if(textColor != 0){
            btnAlpha.setTextColor(textColor);
        }
        btnAlpha.setVisibility(View.VISIBLE);
        isAlphaAutoDismiss = isAutodimiss;
        mAlphaClickListener = mClickListener;
    }

    public void setBetaOnClickListener(String resText, boolean isAutodimiss, View.OnClickListener mClickListener) {
        btnBeta.setText(resText);
        isBetaAutoDismiss = isAutodimiss;
        btnBeta.setVisibility(View.VISIBLE);
        mBetaClickListener = mClickListener;
    }

    /**
     * Of the setters, only the int-resource Beta ones call setButtonBackground. That method is
     * empty here, so any effect comes from a subclass override.
     */
    public void setBetaOnClickListener(int resInt, boolean isAutodimiss, View.OnClickListener mClickListener) {
        btnBeta.setText(resInt);
        isBetaAutoDismiss = isAutodimiss;
        btnBeta.setVisibility(View.VISIBLE);
        mBetaClickListener = mClickListener;
        setButtonBackground(BUTTON_BETA);
    }

    public void setBetaOnClickListener(int resInt, boolean isAutodimiss, View.OnClickListener mClickListener, int textColor) {
        btnBeta.setText(resInt);
        btnBeta.setTextColor(textColor);
        isBetaAutoDismiss = isAutodimiss;
        btnBeta.setVisibility(View.VISIBLE);
        mBetaClickListener = mClickListener;
        setButtonBackground(BUTTON_BETA);
    }

    public void setGammaOnClickListener(String resText, boolean isAutodimiss, View.OnClickListener mClickListener) {
        btnGamma.setText(resText);
        isGammaAutoDismiss = isAutodimiss;
        btnGamma.setVisibility(View.VISIBLE);
        mGammaClickListener = mClickListener;
    }

    public void setGammaOnClickListener(int resInt, boolean isAutodimiss, View.OnClickListener mClickListener) {
        btnGamma.setText(resInt);
        isGammaAutoDismiss = isAutodimiss;
        btnGamma.setVisibility(View.VISIBLE);
        mGammaClickListener = mClickListener;
    }

    /**
     * A null or empty title is ignored and the previous text stays. setTitle(int) resolves the
     * string and then follows the same rule.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    public TextView getmContentMessage() {
        return mContentMessage;
    }

    public void hindBeta(){
        btnBeta.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(getContext().getResources().getString(resId));
    }

    /**
     * CENTER_VERTICAL is always added, so callers pass only the horizontal part, such as
     * Gravity.LEFT.
     */
    public void setTitleGravity(int gravity) {
        tvTitle.setGravity(Gravity.CENTER_VERTICAL | gravity);
    }

    /**
     * Nothing happens if the layout has no icon view. Otherwise the icon is shown and both it and
     * the message's parent are centered. That parent is cast to ScrollView and its params to
     * LinearLayout params, so the casts throw if the layout nests the message differently.
     */
    public void setIconIndicator(int iconResId) {
        ImageView iconIndicator = (ImageView) findViewById(R.id.linear_contentIconIndicator);
        if (iconIndicator != null) {
            iconIndicator.setVisibility(View.VISIBLE);
            iconIndicator.setImageResource(iconResId);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iconIndicator.getLayoutParams();
            lp.gravity = Gravity.CENTER;
            iconIndicator.setLayoutParams(lp);
            ScrollView scroll = (ScrollView) findViewById(R.id.dialog_message).getParent();
            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) scroll.getLayoutParams();
            lp2.gravity = Gravity.CENTER;
            scroll.setLayoutParams(lp2);
        }
    }

    public void setTitleLyoutVisiable(boolean isVisiable) {
        findViewById(R.id.view_title).setVisibility(isVisiable ? View.VISIBLE : View.GONE);
    }

    public void setBottomLayoutGone() {
        findViewById(R.id.linearlayout_bottom_btn).setVisibility(View.GONE);
    }

    public void setBottomLayoutVisible() {
        findViewById(R.id.linearlayout_bottom_btn).setVisibility(View.VISIBLE);
    }

    /**
     * The body is chosen in order. A non-null createContentView result goes into the frame and
     * hides the message panel. Failing that, a createCheckView result goes into the frame beside
     * the message. If both are null, the frame is hidden and only the message shows. Speech
     * support is read again on each create.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSupportSpeech = DiagnoseUtils.isSpeechSupported(AppInitializer.getAppContext());
        View contentView = createContentView();
        if (contentView != null) {
            mMessagePanle.setVisibility(View.GONE);
            setContentView(contentView);

        } else {
            contentView = createCheckView();
            if (contentView != null) {
                mContentCustom.setVisibility(View.VISIBLE);
                setContentView(contentView);
            } else {
                mContentCustom.setVisibility(View.GONE);
            }
        }

    }

    public abstract View createContentView();

    public View createCheckView() {
        return null;
    }

    /**
     * Appends to fl_content instead of replacing the layout. Two calls stack two children, each
     * sized MATCH_PARENT in both directions.
     */
    @Override
    public void setContentView(View view) {
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        mContentCustom.addView(view);
    }

    public void setDialogHtmlMessage(int resId) {
        setDialogHtmlMessage(getContext().getResources().getString(resId));
    }

    public void setMessage(int resId) {
        mContentMessage.setText(resId);
    }

    /**
     * From API 24 the compact HTML mode is used, and before that the one-argument form.
     * LinkMovementMethod makes links in the parsed text respond to taps.
     */
    public void setDialogHtmlMessage(String message) {
        if (Build.VERSION.SDK_INT >= 24) {
            mContentMessage.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT));
        } else {
            mContentMessage.setText(Html.fromHtml(message));
        }
        mContentMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public void setMessage(CharSequence message) {
        mContentMessage.setText(message);
    }

    public void finish() {
        this.dismiss();
    }

    /**
     * Returns without showing when there is no context, or when the context is an Activity that is
     * finishing. Exceptions from super.show are printed and not rethrown.
     */
    @Override
    public void show() {
        if (getContext() == null) {
            return;
        }

        if (getContext() instanceof Activity) {
            if (((Activity) getContext()).isFinishing()) {
                return;
            }
        }

        try {
            if (!isShowing()) {
                showDialogNumber++;
            }
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a tap by view id to the matching doning method. Taps from other views are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button1) {
            doningAlphaClick(v, BUTTON_ALPHA);

        } else if (id == R.id.button2) {
            doningBetaClick(v, BUTTON_BETA);

        } else if (id == R.id.button3) {
            doningGammaClick(v, BUTTON_GAMMA);

        }
    }

    /**
     * The listener runs before dismiss, so it can still read the dialog's views. With auto-dismiss
     * off, the caller must close the dialog.
     */
    public void doningAlphaClick(View v, int id) {
        if (mAlphaClickListener != null) {
            mAlphaClickListener.onClick(v);
        }
        if (isAlphaAutoDismiss) {
            dismiss();
        }
    }



    public void doningBetaClick(View v, int id) {
        if (mBetaClickListener != null) {
            mBetaClickListener.onClick(v);
        }
        if (isBetaAutoDismiss) {
            dismiss();
        }
    }

    public void doningGammaClick(View v, int id) {
        if (mGammaClickListener != null) {
            mGammaClickListener.onClick(v);
        }
        if (isGammaAutoDismiss) {
            dismiss();
        }
    }



    public Button getBtnAlpha() {
        return btnAlpha;
    }

    public void setButtonBackground(int id) {
    }

    public Button getBtnBeta() {
        return btnBeta;
    }

    public void showDialog_warnning() {
        dialog_warnning.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the body for an image and caption. It hides the divider, the custom frame and the
     * message panel. msgId is applied as the image's background resource, not its source.
     */
    public void showDialog_warnning(int msgId,String msg) {
        findViewById(R.id.line).setVisibility(View.GONE);
        dialog_warnning.setVisibility(View.VISIBLE);
        dialog_warnning.setBackgroundResource(msgId);
        img_msg.setVisibility(View.VISIBLE);
        img_msg.setText(msg);
        mContentCustom.setVisibility(View.GONE);
        mMessagePanle.setVisibility(View.GONE);
    }

    /**
     * Default speech callback that reports the data as not handled. Subclasses override it to
     * react.
     */
    @Override
    public boolean onSpeechDataSuccess(int cmdid, Object result) {
        return false;
    }
}
