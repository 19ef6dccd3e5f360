/*
 * Bottom-anchored dialog shell that subclasses fill in. The constructor inflates a fixed layout
 * with a title, a message panel, a content container and three bottom buttons, so setters can be
 * called before show(). onCreate runs on first show and mounts the subclass's getContentView or
 * getCustomView into the container, or hides the container. Clicks on the three buttons go through
 * onClick to per-button handlers, which run the stored listener and then dismiss when that
 * button's flag says so. A static counter, raised in show and lowered in dismiss, lets other code
 * ask whether any such dialog is on screen.
 */
package com.renvenix.diagnose.widget.dialog;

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

import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.utils.AppSettings;
import com.renvenix.x431.diag.R;

/**
 * 从底部弹出的基础对话框
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener, DialogCallback {

    /**
     * Number of showing dialogs.
     */
    private static int showingDialogs;

    /**
     * Button numbers passed to the click handlers as 1, 2 and 3 and compared against by
     * setButtonMode; onSecondButtonSet receives BUTTON_2.
     */
    public static final int BUTTON_1 = 1;

    public static final int BUTTON_2 = 2;

    public static final int BUTTON_3 = 3;

    private TextView titleView;

    private FrameLayout contentContainer;

    /**
     * Panel holding the default message; hidden when a subclass supplies a full content view or
     * when showWarning runs.
     */
    protected View contentPanel;

    protected TextView messageView;

    private ImageView warningIcon;

    /**
     * Text shown beside the warning icon by showWarning.
     */
    protected TextView imageMessageView;

    private Button firstButton;

    private Button secondButton;

    private Button thirdButton;

    /**
     * Per-button click listeners; when one is null, a click only applies the matching dismiss
     * flag.
     */
    private View.OnClickListener firstListener;

    private View.OnClickListener secondListener;

    private View.OnClickListener thirdListener;

    /**
     * Whether a click on the matching button closes the dialog after its listener runs; all three
     * default to true.
     */
    private boolean firstDismiss = true;

    private boolean secondDismiss = true;

    private boolean thirdDismiss = true;

    private boolean regionFlag = false;

    /**
     * Views are looked up here rather than in onCreate, so setTitleText, setMessage or the button
     * setters work on a freshly built dialog before show is called.
     */
    public BaseDialog(Context context) {
        super(context);
        initViews();
    }

    /**
     * 是否有弹框显示
     * @return
     */
    public static boolean isAnyDialogShowing() {
        // True while at least one dialog of this type has been shown and not yet dismissed, as
        // counted by show and dismiss.
        return (showingDialogs != 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        regionFlag = FormatUtils.getRegionFlag(AppSettings.getContext());
        // 子类提供的内容视图
        View remoteContentView = getContentView();

        // A full content view takes precedence: the default message panel is hidden and the view
        // goes through the overridden setContentView, so it lands inside contentContainer rather
        // than replacing the base layout.
        if (null != remoteContentView) {
            contentPanel.setVisibility(View.GONE);
            setContentView(remoteContentView);
            return;
        }
        // 内容在（contentContainer）
        View customView = getCustomView();

        // Only reached when getContentView returned null; the custom view is placed in the same
        // container, which is made visible.
        if (customView != null) {
            contentContainer.setVisibility(View.VISIBLE);
            setContentView(customView);
            return;
        }

        // 没有自定义内容时隐藏内容容器
        contentContainer.setVisibility(View.GONE);

    }

    private void initViews() {
        // 主题
        getContext().setTheme(R.style.daig);
        // 初始化主View
        super.setContentView(R.layout.layout_dialog_base);
        // These lookups rely on the base layout having been installed through
        // super.setContentView; the overriding setContentView adds into contentContainer, which
        // stays null until it is looked up just below.
        titleView = (TextView) findViewById(R.id.tv_title);
        contentContainer = (FrameLayout) findViewById(R.id.fl_content);
        // 默认消息内容
        messageView = (TextView) findViewById(R.id.dialog_message);
        imageMessageView = (TextView) findViewById(R.id.img_msg);
        contentPanel = findViewById(R.id.linear_contentPanel);
        // 警告图标
        warningIcon = (ImageView) findViewById(R.id.dialog_warnning);

        firstButton = (Button) findViewById(R.id.button1);
        secondButton = (Button) findViewById(R.id.button2);
        thirdButton = (Button) findViewById(R.id.button3);

        // All three buttons share this dialog as listener; onClick tells them apart by view id.
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);

        // In the isMaxlite configuration all three buttons are put in the selected state, which
        // changes which state-dependent drawables and colors apply to them.
        if (AppSettings.isMaxlite()) {

            firstButton.setSelected(true);
            secondButton.setSelected(true);
            thirdButton.setSelected(true);
        }

        // Docks the window at the bottom edge, stretches it to full width with height fitted to
        // content, and sets the decor background alpha to 0 so only the layout's own background
        // shows.
        Window dialogWindow = this.getWindow();
        if (null != dialogWindow) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(params);
            dialogWindow.getDecorView().getBackground().setAlpha(0);
        }

    }

    public void showWarningIcon() {
        warningIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Switches to icon-plus-text mode: the separator line, content container and default message
     * panel are hidden, and msg appears in imageMessageView next to the drawable.
     */
    public void showWarning(int drawable, String msg) {
        findViewById(R.id.line).setVisibility(View.GONE);
        warningIcon.setVisibility(View.VISIBLE);
        warningIcon.setBackgroundResource(drawable);
        imageMessageView.setVisibility(View.VISIBLE);
        imageMessageView.setText(msg);
        contentContainer.setVisibility(View.GONE);
        contentPanel.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(int resId) {
        // Routed through setTitleText, so an empty string resource leaves the current title
        // unchanged.
        setTitleText(getContext().getResources().getString(resId));
    }

    public void setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    @Override
    public void setContentView(View view) {
        // Replaces Dialog's behaviour: the view is added to contentContainer, filling it, instead
        // of becoming the window content; each call adds another child to the container.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        contentContainer.addView(view);
    }

    /**
     * 隐藏底部按钮
     */
    public void hideBottomButtons() {
        findViewById(R.id.linearlayout_bottom_btn).setVisibility(View.GONE);
    }

    /**
     * 展示底部按钮
     */
    public void showBottomButtons() {
        findViewById(R.id.linearlayout_bottom_btn).setVisibility(View.VISIBLE);
    }

    /**
     * 设置是否展示标题栏
     * 
     * @param isShow
     */
    public void setTitleVisible(boolean isShow) {
        findViewById(R.id.view_title).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setMessage(int resid) {
        messageView.setText(resid);
    }

    public TextView getMessageView() {
        return messageView;
    }

    public void setMessage(CharSequence message) {
        // 重载，兼容代码
        messageView.setText(message);
    }

    /**
     * 显示icon
     * 
     * @param drawableID :icon的drawable资源 ID
     */
    public void showIcon(int drawableID) {
        // The icon view may be absent from the layout, in which case nothing changes. When it is
        // present, the icon and the ScrollView wrapping messageView are both centred; this
        // requires messageView's parent to be a ScrollView with LinearLayout params.
        ImageView iconView = (ImageView) findViewById(R.id.linear_contentIconIndicator);
        if (null != iconView) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(drawableID);

            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) iconView.getLayoutParams();
            param.gravity = Gravity.CENTER;
            iconView.setLayoutParams(param);
            // 设置scrollView的对齐方式
            ScrollView scrollView = (ScrollView) findViewById(R.id.dialog_message).getParent();
            LinearLayout.LayoutParams scrollViewParam = (LinearLayout.LayoutParams) scrollView.getLayoutParams();

            scrollViewParam.gravity = Gravity.CENTER;
            scrollView.setLayoutParams(scrollViewParam);
        }

    }

    public void setHtmlMessage(int resId) {
        String message = getContext().getResources().getString(resId);
        setHtmlMessage(message);
    }

    public void setHtmlMessage(String message) {
        // 重载，兼容代码
        // Android 7.0 (API 24) 及以上使用带 flags 的接口
        if (Build.VERSION.SDK_INT >= 24) {
            // FROM_HTML_MODE_COMPACT separates block elements with single line breaks; below API
            // 24 the flagless call is used.
            messageView.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT));
        } else {
            messageView.setText(Html.fromHtml(message));
        }
        // LinkMovementMethod makes links in the parsed HTML respond to taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Each button setter shows the button even if setButtonMode hid it earlier, and replaces any
     * previous label, dismiss flag and listener.
     */
    public void setFirstButton(String text, boolean isDismiss, View.OnClickListener listener) {
        firstButton.setText(text);
        firstButton.setVisibility(View.VISIBLE);
        firstDismiss = isDismiss;
        firstListener = listener;
    }

    public void setFirstButton(int text, boolean isDismiss, View.OnClickListener listener) {
        firstButton.setText(text);
        firstButton.setVisibility(View.VISIBLE);
        firstDismiss = isDismiss;
        firstListener = listener;
    }

    public void setFirstButtonWithColor(int text, boolean isDismiss, int color, View.OnClickListener listener) {
        firstButton.setText(text);
        // A color of 0 means keep the current color, so fully transparent black cannot be set
        // through this method.
        if (color != 0) {
            firstButton.setTextColor(color);
        }
        firstButton.setVisibility(View.VISIBLE);
        firstDismiss = isDismiss;
        firstListener = listener;
    }

    public void setSecondButton(String text, boolean isDismiss, View.OnClickListener listener) {
        secondButton.setText(text);
        secondDismiss = isDismiss;
        secondButton.setVisibility(View.VISIBLE);
        secondListener = listener;
    }

    public void setSecondButton(int text, boolean isDismiss, View.OnClickListener listener) {
        secondButton.setText(text);
        secondDismiss = isDismiss;
        secondButton.setVisibility(View.VISIBLE);
        secondListener = listener;
        // Only the resource-id overloads of the second-button setter call onSecondButtonSet; the
        // String overload does not.
        onSecondButtonSet(BaseDialog.BUTTON_2);
    }

    public void setSecondButtonWithColor(int text, boolean isDismiss, View.OnClickListener listener, int color) {
        secondButton.setText(text);
        secondButton.setTextColor(color);
        secondDismiss = isDismiss;
        secondButton.setVisibility(View.VISIBLE);
        secondListener = listener;
        onSecondButtonSet(BaseDialog.BUTTON_2);
    }

    /**
     * Empty hook for subclasses, called with BUTTON_2 after the second button is configured.
     */
    public void onSecondButtonSet(int which) {}

    public void setThirdButton(String text, boolean isDismiss, View.OnClickListener listener) {
        thirdButton.setText(text);
        thirdDismiss = isDismiss;
        thirdButton.setVisibility(View.VISIBLE);
        thirdListener = listener;
    }

    public void setThirdButton(int text, boolean isDismiss, View.OnClickListener listener) {
        thirdButton.setText(text);
        thirdDismiss = isDismiss;
        thirdButton.setVisibility(View.VISIBLE);
        thirdListener = listener;

    }

    /**
     * At most {@code count} bottom buttons are shown: the ones after it are hidden.
     */
    public void setButtonMode(int count) {
        // Hides the buttons numbered above count: 2 hides only the third, 0 hides all three, 3 or
        // more hides none. It never makes a button visible.
        if (count < BUTTON_1) firstButton.setVisibility(View.GONE);
        if (count < BUTTON_2) secondButton.setVisibility(View.GONE);
        if (count < BUTTON_3) thirdButton.setVisibility(View.GONE);
    }

    public void setSoftInputMode(int mode) {
        getWindow().setSoftInputMode(mode);
    }

    @Override
    public void onClick(View v) {
        int positiveID = R.id.button1;
        int negativelID = R.id.button2;
        int neutrallID = R.id.button3;

        // Clicks from views other than the three layout buttons match no branch and are ignored.
        int viewID = v.getId();

        if (viewID == positiveID) {
            // positive
            handleFirstClick(v, 1);
        } else if (viewID == negativelID) {
            // negative
            handleSecondClick(v, 2);
        } else if (viewID == neutrallID) {
            // neutrallID
            handleThirdClick(v, 3);
        }

    }

    /**
     * The listener runs before dismiss, so it still sees the dialog showing; with the flag off,
     * the dialog stays open. The second and third handlers follow the same order.
     */
    public void handleFirstClick(View v, int which) {
        if (firstListener != null) {
            firstListener.onClick(v);
        }
        if (firstDismiss) {
            dismiss();
        }

    }

    public void handleSecondClick(View v, int which) {
        if (secondListener != null) {
            secondListener.onClick(v);
        }
        if (secondDismiss) {
            dismiss();
        }

    }

    public void handleThirdClick(View v, int which) {
        if (thirdListener != null) {
            thirdListener.onClick(v);
        }
        if (thirdDismiss) {
            dismiss();
        }

    }

    // //////////////////////////////clients should implement/////////////////////////////////////////////////////////////

    /**
     * 由子类实现
     * 
     * @return:Dialog的内容主体
     */
    public abstract View getContentView();

    // 子类可重写，返回放入内容容器的自定义View
    public View getCustomView() {
        // The null default lets onCreate hide the content container when getContentView also
        // returns null.
        return null;
    }

    /**
     * 用于调整标题文字的水平对齐方式（垂直方向始终居中）
     */
    public void setTitleGravity(int gravity) {
        // For example, Gravity.START yields START | CENTER_VERTICAL.
        titleView.setGravity(Gravity.CENTER_VERTICAL | gravity);
    }

    public Button getFirstButton() {
        return firstButton;
    }

    public Button getSecondButton() {
        return secondButton;
    }

    /**
     * 用户主动调用关闭弹框
     */
    public void closeDialog() {
        dismiss();
    }

    @Override
    public boolean onCallback(int callbackType, Object data) {
        // By default every callback is reported as unhandled.
        return false;
    }

    @Override
    public void dismiss() {
        // Decrements only for a dialog that is actually showing, so a repeated dismiss, or a
        // dismiss before show, neither counts twice nor drives the counter below zero.
        if (showingDialogs > 0 && isShowing()) {
            showingDialogs--;
        }
        super.dismiss();
    }

    @Override
    public void show() {
        // Showing is skipped for a missing context or a finishing Activity, and the counter stays
        // untouched in that case.
        if (getContext() == null) {
            return;
        }
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return;
        }
        try {
            // Counted once per hidden-to-shown change, so calling show on a visible dialog does
            // not raise the count again. Exceptions from super.show are printed and swallowed.
            if (!isShowing()) {
                showingDialogs++;
            }
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
