/*
 * Shows a small loading indicator through static helpers, which keep the dialog in the shared
 * field currentDialog. A show call does nothing if the context is a finishing activity or the
 * tracked dialog is already visible. dismissLoading closes the tracked dialog. When the caller's
 * activity is finishing, dismissLoading moves the reference into pendingDialog instead, and the
 * next show call dismisses it before creating a new one. The three constructors give a titled
 * layout with a cancel flag, a titled layout with a cancel listener, and an untitled layout with a
 * white spinner background.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.renvenix.diagnose.widget.view.ProgressBarCircularIndeterminate;
import com.renvenix.x431.diag.R;

import app.config2.StringUtils2;

public class LoadingDialog2 extends Dialog {

    public static void showLoading(Context context) {
        // Passes no message and canNotCancel false, and the (Context, boolean, String) argument
        // order picks the titled-layout constructor.
        showLoadingText(context, null, false);
    }

    public static void showLoadingText(Context context, String tipMsg, boolean canNotCancel) {
        if (context == null) {
            return;
        }

        // A finishing activity gets no new dialog, and the tracked reference is dropped.
        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
            // 不显示提示框数据加载TOAST
            currentDialog = null;
            return;
        }
        // A second call while a loading dialog is visible is ignored, even if it carries a
        // different message.
        if (currentDialog != null && currentDialog.isShowing()) {
            return;
        }

        if (pendingDialog != null) {
            // A dialog parked by dismissLoading while its activity was finishing is closed here
            // before the replacement is created.
            pendingDialog.dismiss();
            pendingDialog = null;
        }

        currentDialog = new LoadingDialog2(context, canNotCancel, tipMsg);
        currentDialog.show();
    }

    public static void showLoadingMessage(Context context, String tipMsg) {

        showLoadingText(context, tipMsg, false);
    }

    public static void showLoadingResource(Context context, int msgId) {
        // The resource is resolved before the null-context check in showLoadingText, so this
        // helper needs a non-null context.
        showLoadingText(context, context.getResources().getString(msgId), false);
    }

    public static void showLoadingCancelable(Context context, String tipMsg) {
        // Cancelable, and it uses the untitled layout because of the (Context, String, boolean)
        // argument order below.
        showLoadingWithCancel(context, tipMsg, false);
    }

    public static void showLoadingWithCancel(Context context, String tipMsg,
                                             boolean canNotCancel) {
        if (context == null) {
            return;
        }

        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
            // 不显示提示框数据加载TOAST
            currentDialog = null;
            return;
        }
        if (currentDialog != null && currentDialog.isShowing()) {
            return;
        }

        if (pendingDialog != null) {
            pendingDialog.dismiss();
            pendingDialog = null;
        }

        // Argument order (Context, String, boolean) selects the untitled-layout constructor; the
        // other show helpers use the titled one.
        currentDialog = new LoadingDialog2(context, tipMsg, canNotCancel);
        currentDialog.show();
    }

    public static void showLoadingWithListener(Context context, String tipMsg,
                                               DialogInterface.OnCancelListener listener) {
        if (context == null) {
            return;
        }

        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
            // 不显示提示框数据加载TOAST
            currentDialog = null;
            return;
        }
        if (currentDialog != null && currentDialog.isShowing()) {
            return;
        }

        if (pendingDialog != null) {
            pendingDialog.dismiss();
            pendingDialog = null;
        }

        // This constructor always makes the dialog cancelable, so the listener can fire on back
        // press.
        currentDialog = new LoadingDialog2(context, tipMsg, listener);
        currentDialog.show();
    }

    public static void dismissLoading(Context context) {
        try {
            if (context == null) {
                // 当前上下文为空时 - 目的是清空 currentDialog
                currentDialog = null;
                return;
            }

            if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
                // Parked rather than dismissed; the next show call dismisses it from
                // pendingDialog.
                if (currentDialog != null) pendingDialog = currentDialog;
                currentDialog = null;
                return;
            }

            // A tracked dialog that is not showing keeps its reference, and the next show call
            // simply replaces it.
            if (null != currentDialog && currentDialog.isShowing()) {
                Context dialogContext = currentDialog.getContext();

                // If the dialog's own activity is finishing, the reference is dropped without
                // calling dismiss.
                if ((null != dialogContext) && (dialogContext instanceof Activity)
                        && ((Activity) dialogContext).isFinishing()) {
                    // 不可重新取消进度条对话框的显示了
                    currentDialog = null;
                    return;
                }

                currentDialog.dismiss();
                currentDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while dismissing still clears the reference, so later show calls are not
            // blocked by a stale dialog.
            currentDialog = null;

        }
    }

    public LoadingDialog2(Context context, boolean canNotCancel, String tipMsg) {
        super(context);
        // The theme is applied to the context before the layout is set, so the inflated views pick
        // up the loading style.
        getContext().setTheme(R.style.loadingDialogStyle);
        setContentView(R.layout.layout_dialog_loading);
        // canNotCancel is inverted: true blocks the back key from cancelling.
        setCancelable(!canNotCancel);

        TextView msgView = (TextView) findViewById(android.R.id.message);

        // An empty or null tipMsg keeps whatever text the layout defines.
        if (!StringUtils2.isEmpty(tipMsg)) {
            msgView.setText(tipMsg);
        }
        Window window = this.getWindow();
        if (null != window) {
            // Anchored at the bottom and stretched to full width with content height.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(params);
            // Makes the window's own background fully transparent, so only the layout's views are
            // visible.
            window.getDecorView().getBackground().setAlpha(0);
        }
    }

    /**
     * The one dialog the static helpers track; it is null after a dismiss or when a show was
     * refused.
     */
    private static LoadingDialog2 currentDialog;
    /**
     * Holds a dialog whose activity was finishing when dismissal was asked for, until the next
     * show call dismisses it.
     */
    private static LoadingDialog2 pendingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Touches outside the dialog never cancel it, even when it is cancelable.
        setCanceledOnTouchOutside(false);
    }

    public LoadingDialog2(Context context, String tipMsg,
                          DialogInterface.OnCancelListener mlistener) {
        super(context);
        getContext().setTheme(R.style.loadingDialogStyle);
        setContentView(R.layout.layout_dialog_loading);
        setCancelable(true);
        TextView msgView = (TextView) findViewById(android.R.id.message);
        if (!StringUtils2.isEmpty(tipMsg)) {
            msgView.setText(tipMsg);
        }
        // Runs when the dialog is cancelled, for example by the back key, not on a programmatic
        // dismiss.
        setOnCancelListener(mlistener);
        Window window = this.getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(params);
            window.getDecorView().getBackground().setAlpha(0);
        }
    }

    public LoadingDialog2(Context context, String tipMsg, boolean canNotCancel) {
        super(context);
        getContext().setTheme(R.style.loadingDialogStyle);
        // Untitled layout, whose message view has the app's own id instead of
        // android.R.id.message.
        setContentView(R.layout.layout_dialog_loading_without_title);
        setCancelable(!canNotCancel);
        ProgressBarCircularIndeterminate loading = (ProgressBarCircularIndeterminate) this
                .findViewById(R.id.loading_progress);
        if (loading != null) {
            loading.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        TextView msgView = (TextView) findViewById(R.id.message);

        if (!StringUtils2.isEmpty(tipMsg)) {
            msgView.setText(tipMsg);
        }

        // Unlike the titled constructors, the window keeps its default position and size; only its
        // background is made transparent.
        getWindow().getDecorView().getBackground().setAlpha(0);
    }

}
