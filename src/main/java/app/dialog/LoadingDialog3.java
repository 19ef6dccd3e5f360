/*
 * Keeps at most one tracked loading dialog in static state and shows it as a full-width strip at
 * the bottom of the screen with a transparent window background. Every show method applies the
 * same checks in order. It ignores a null context, drops the tracked reference for a finishing
 * Activity, and does nothing while the tracked dialog is showing; otherwise it dismisses any
 * dialog parked in pendingDialog, then builds and shows a new instance. dismissLoading closes the
 * tracked dialog, or parks it when the caller is finishing so that the next show call closes it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import app.config2.StringUtils2;
import app.diagnose.manager.DiagnoseManager;

public class LoadingDialog3 extends Dialog {
    /**
     * Dialog created by the last successful show call; null after dismissal or after a finishing
     * context was seen.
     */
    private static LoadingDialog3 currentDialog;
    /**
     * Dialog detached from a finishing caller by dismissLoading; the next show call dismisses it
     * before creating a new one.
     */
    private static LoadingDialog3 pendingDialog;

    public LoadingDialog3(Context context, boolean cancelable, String loadingMsg) {
        super(context);
        MLog.d("wxt", "LoadDialog1");
        getContext().setTheme(R.style.loadingDialogStyle);
        setContentView(R.layout.layout_dialog_loading);
        setCancelable(!cancelable);
        // This layout exposes the text under the framework id android.R.id.message; when
        // StringUtils2.isEmpty reports the message empty, the layout's own text stays.
        TextView message = (TextView) findViewById(android.R.id.message);
        if (!StringUtils2.isEmpty(loadingMsg)) {
            message.setText(loadingMsg);
        }
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.FILL_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            // A fully transparent decor background leaves only the layout's own drawing visible
            // around the content.
            window.getDecorView().getBackground().setAlpha(0);
        }
    }

    public static void dismissLoading(Context context) {
        try {
            if (null == context) {
                // With no context to check, the tracked dialog is dismissed unconditionally and
                // the reference cleared.
                if (null != currentDialog) {
                    currentDialog.dismiss();
                }
                currentDialog = null;
                return;
            }
            // A finishing caller moves the dialog reference to pendingDialog and clears
            // currentDialog, so the next show dismisses it and opens a new one.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                if (currentDialog != null) pendingDialog = currentDialog;
                currentDialog = null;
                return;
            }
            // A tracked dialog that is not showing is left in currentDialog untouched.
            if (null != currentDialog && currentDialog.isShowing()) {
                Context tempContext = currentDialog.getContext();
                // If the dialog's own context is a finishing Activity, the reference is dropped
                // without calling dismiss.
                if (null != tempContext && tempContext instanceof Activity
                        && ((Activity) tempContext).isFinishing()) {
                    currentDialog = null;
                    return;
                }
                currentDialog.dismiss();
                currentDialog = null;
            }
        } catch (Exception e) {
            // Any failure while dismissing still clears the reference, so the next show call
            // creates a fresh dialog instead of returning early.
            e.printStackTrace();
            currentDialog = null;
        }

    }

    private void setAnimationRunning(boolean isRunning, ImageView iconView) {
        // The ImageView must hold an AnimationDrawable: a null drawable throws
        // IllegalArgumentException and any other drawable type throws ClassCastException here.
        // Start and stop are only called on a state change, so repeated calls are harmless.
        AnimationDrawable animationDrawable = (AnimationDrawable) iconView.getDrawable();
        if (null == animationDrawable)
            throw new IllegalArgumentException("load animation not be null");
        if (isRunning) {
            if (!animationDrawable.isRunning())
                animationDrawable.start();
        } else {
            if (animationDrawable.isRunning())
                animationDrawable.stop();
        }
    }

    /**
     * False when nothing is tracked; otherwise mirrors the tracked dialog's isShowing.
     */
    public static boolean isLoadingShowing() {
        if (null != currentDialog)
            return currentDialog.isShowing();
        return false;
    }

    public static void showLoading(Context context) {
        showLoadingCancelable(context, null, false);
    }

    /**
     * Resolves the string before showLoadingCancelable's null check, so context must not be null
     * here.
     */
    public static void showLoadingMsg(Context context, int loadingRes) {
        showLoadingCancelable(context, context.getResources().getString(loadingRes), false);
    }

    public static void showLoadingMsg(Context context, String loadingMsg) {
        showLoadingCancelable(context, loadingMsg, false);
    }

    /**
     * Uses the constructor that is always cancelable and forwards cancellation to
     * onCancelListener. Unlike showLoadingCancelable, a failure while dismissing pendingDialog
     * propagates to the caller.
     */
    public static void showLoadingMsg(Context context, String loadingMsg,
                                      OnCancelListener onCancelListener) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            currentDialog = null;
            return;
        }

        // Returning early means a second call while a dialog is up keeps the first dialog and its
        // message.
        if (null != currentDialog && currentDialog.isShowing()) {
            return;
        }

        if (pendingDialog != null) {
            pendingDialog.dismiss();
            pendingDialog = null;
        }

        currentDialog = new LoadingDialog3(context, loadingMsg, onCancelListener);
        currentDialog.show();
    }

    public static void showLoadingCancelable(Context context, String loadingMsg, boolean cancelable) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            currentDialog = null;
            return;
        }
        if (null != currentDialog && currentDialog.isShowing()) {
            return;
        }

        if (pendingDialog != null) {
            // pendingDialog is cleared only if dismiss succeeds; on an exception it stays set and
            // a new dialog is still shown.
            try {
                pendingDialog.dismiss();
                pendingDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        currentDialog = new LoadingDialog3(context, cancelable, loadingMsg);
        currentDialog.show();
    }

    public static void showLoadingOnce(Context context, boolean cancelable) {
        // Skips the dialog entirely while DiagnoseManager reports an automatic diagnosis.
        if (DiagnoseManager.getInstance().isAutoDiagnose()) {
            return;
        } else {
            showLoadingCancelable(context, null, cancelable);
        }
    }

    public static void showLoadingTip(Context context, String loadingMsg) {
        showLoadingTipCancelable(context, loadingMsg, false);
    }

    /**
     * Same checks as showLoadingCancelable, but builds the title-less layout through the (Context,
     * String, boolean) constructor.
     */
    public static void showLoadingTipCancelable(Context context, String loadingMsg, boolean cancelable) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            currentDialog = null;
            return;
        }

        if (null != currentDialog && currentDialog.isShowing()) {
            return;
        }

        if (pendingDialog != null) {
            pendingDialog.dismiss();
            pendingDialog = null;
        }

        currentDialog = new LoadingDialog3(context, loadingMsg, cancelable);
        currentDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Touches outside the window never cancel this dialog, whatever setCancelable was given.
        setCanceledOnTouchOutside(false);
    }

    public LoadingDialog3(Context context, String loadingMsg, boolean cancelable) {
        super(context);
        getContext().setTheme(R.style.loadingDialogStyle);
        // Title-less layout whose message view uses the app's R.id.message rather than the
        // framework id.
        setContentView(R.layout.layout_dialog_loading_without_title);
        setCancelable(!cancelable);
        TextView message = (TextView) findViewById(R.id.message);
        if (!StringUtils2.isEmpty(loadingMsg)) {
            message.setText(loadingMsg);
        }
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.FILL_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.getDecorView().getBackground().setAlpha(0);
        }
    }

    public LoadingDialog3(Context context, String loadingMsg, DialogInterface.OnCancelListener onCancelListener) {
        super(context);
        getContext().setTheme(R.style.loadingDialogStyle);
        setContentView(R.layout.layout_dialog_loading);
        // Always cancelable, so the cancel listener passed below can fire.
        setCancelable(true);
        TextView message = (TextView) findViewById(android.R.id.message);
        if (!StringUtils2.isEmpty(loadingMsg)) {
            message.setText(loadingMsg);
        }
        setOnCancelListener(onCancelListener);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.FILL_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.getDecorView().getBackground().setAlpha(0);
        }
    }
}
