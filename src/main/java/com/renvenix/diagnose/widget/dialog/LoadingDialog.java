/*
 * Keeps at most one loading dialog on screen across the app, tracked in two static fields that
 * every static helper shares. Each show helper returns early for a null context or a finishing
 * activity, does nothing while the tracked dialog is still showing, and dismisses any parked
 * pending dialog. It then builds a new dialog with one of the three constructors and shows it.
 * dismissLoading hides the tracked dialog, or parks it in the pending field when the caller's
 * activity is finishing, so the next show call closes it. Each constructor pins the window to the
 * screen bottom at full width and makes the decor background transparent.
 */
package com.renvenix.diagnose.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import app.config2.StringUtils2;
import com.renvenix.framework.printing.Logger;
import com.renvenix.x431.diag.R;

/**
 * Loading Dialog
 *
 */
public class LoadingDialog extends Dialog {
    /**
     * Dialog currently tracked as visible. It is null after a dismiss, and it is also cleared when
     * a show call is skipped because the activity is finishing.
     */
    private static LoadingDialog shownDialog;
    /**
     * Dialog parked by dismissLoading when its activity was finishing. The next show helper
     * dismisses it and clears this field.
     */
    private static LoadingDialog pendingDialog;

    /**
     * Used by showLoadingDialogSafe and the helpers that route to it. It inflates the titled
     * layout and finds the message view by the platform message id.
     */
    public LoadingDialog(Context context, boolean cancelable, String message) {
        super(context);
        Logger.log("wxt", "LoadDialog1");
        getContext().setTheme(R.style.loadingDialogStyle);
        setContentView(R.layout.layout_dialog_loading);
        // The flag is inverted. Passing true makes the dialog non-cancelable, so
        // showLoadingCancelable(context, true) gives a dialog that a back press cannot close.
        setCancelable(!cancelable);

        TextView messageView = (TextView) findViewById(android.R.id.message);

        // For a null or empty message, the text defined in the layout stays.
        if (!StringUtils2.isEmpty(message)) {
            messageView.setText(message);
        }

        // The window spans the full width at content height, anchored to the bottom. Alpha 0 on
        // the decor background leaves only the layout's own drawing visible.
        Window currentWin = getWindow();
        if (currentWin != null) {
            currentWin.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = currentWin.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            currentWin.setAttributes(attributes);
            currentWin.getDecorView().getBackground().setAlpha(0);
        }
    }

    /**
     * Used by showLoadingDialog. It has the same inverted cancel flag and window setup, but uses
     * the layout without a title and finds the message view by an app id.
     */
    public LoadingDialog(Context context, String message, boolean cancelable) {
        super(context);
        getContext().setTheme(R.style.loadingDialogStyle);
        setContentView(R.layout.layout_dialog_loading_without_title);
        setCancelable(!cancelable);

        TextView messageView = (TextView) findViewById(R.id.message);

        if (!StringUtils2.isEmpty(message)) {
            messageView.setText(message);
        }

        Window currentWin = getWindow();
        if (currentWin != null) {
            currentWin.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = currentWin.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            currentWin.setAttributes(attributes);
            currentWin.getDecorView().getBackground().setAlpha(0);
        }
    }


    /**
     * During auto diagnose no dialog is shown at all.
     */
    public static void showLoadingCancelable(final Context context, boolean cancelable) {
        if (DiagnoseSession.getInstance().isAutoDiagnose()) {
            return;
        }
        showLoadingDialogSafe(context, null, cancelable);
    }

    /**
     * Always cancelable. The listener runs when the user cancels, for example with a back press.
     */
    public LoadingDialog(Context context, String message, DialogInterface.OnCancelListener cancelListener) {
        super(context);
        getContext().setTheme(R.style.loadingDialogStyle);
        setContentView(R.layout.layout_dialog_loading);
        setCancelable(true);
        TextView messageView = (TextView) findViewById(android.R.id.message);
        if (!StringUtils2.isEmpty(message)) {
            messageView.setText(message);
        }
        setOnCancelListener(cancelListener);

        Window currentWin = getWindow();
        if (currentWin != null) {
            currentWin.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = currentWin.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            currentWin.setAttributes(attributes);
            currentWin.getDecorView().getBackground().setAlpha(0);
        }
    }

    /**
     * Starts or stops the image's frame animation, doing nothing when it is already in the
     * requested state. It throws when the image has no drawable, and the cast fails if the
     * drawable is not an AnimationDrawable.
     */
    private void animateLoading(boolean isAnimated, ImageView imageView) {
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        if (animationDrawable == null) {
            throw new IllegalArgumentException("load animation not be null");
        }
        if (isAnimated) {
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        } else {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Touches outside the dialog never dismiss it, even when the dialog is cancelable.
        setCanceledOnTouchOutside(false);
    }

    public static void showLoading(Context context) {
        showLoadingDialogSafe(context, null, false);
    }

    public static void showLoadingWithMessage(Context context, String message) {
        showLoadingDialogSafe(context, message, false);
    }

    /**
     * Routes to showLoadingDialog, so it gets the untitled layout, and dismissing the parked
     * dialog there has no exception guard.
     */
    public static void showLoadingWithMessageSafe(Context context, String message) {
        showLoadingDialog(context, message, false);
    }

    public static void showLoadingDialog(Context context, String message, boolean cancelable) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                shownDialog = null;
                return;
            }
        }
        // This guard keeps a single dialog up. A second call while one is showing leaves the first
        // message unchanged and does not create a new dialog.
        if (shownDialog != null && shownDialog.isShowing()) {
            return;
        }
        // The parked dialog from a finished activity is closed before its replacement is created.
        if (pendingDialog != null) {
            pendingDialog.dismiss();
            pendingDialog = null;
        }

        shownDialog = new LoadingDialog(context, message, cancelable);
        shownDialog.show();
    }

    /**
     * The string is resolved here before the null check in showLoadingDialogSafe, so context must
     * be non-null.
     */
    public static void showLoadingById(Context context, int messageId) {
        showLoadingDialogSafe(context, context.getResources().getString(messageId), false);
    }



    public static void showLoadingDialogSafe(Context context, String message, boolean cancelable) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                shownDialog = null;
                return;
            }
        }
        if (shownDialog != null && shownDialog.isShowing()) {
            return;
        }
        // A failure while dismissing the parked dialog is caught and printed. In that case
        // pendingDialog keeps its reference, because the clear comes after the failing call.
        if (pendingDialog != null) {
            try {
                pendingDialog.dismiss();
                pendingDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        shownDialog = new LoadingDialog(context, cancelable, message);

        shownDialog.show();
    }

    /**
     * Same gating as the other show helpers, but it builds the always-cancelable dialog that
     * carries the listener.
     */
    public static void showLoadingWithListener(Context context, String message, DialogInterface.OnCancelListener cancelListener) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                shownDialog = null;
                return;
            }
        }
        if (shownDialog != null && shownDialog.isShowing()) {
            return;
        }
        if (pendingDialog != null) {
            pendingDialog.dismiss();
            pendingDialog = null;
        }

        shownDialog = new LoadingDialog(context, message, cancelListener);
        shownDialog.show();
    }

    public static void dismissLoading(Context context) {
        try {
            // A null context only forgets the tracked dialog; it does not hide it.
            if (context == null) {
                shownDialog = null;
                return;
            }

            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    // The dialog is parked rather than dismissed. The next show helper dismisses
                    // it.
                    if (shownDialog != null) pendingDialog = shownDialog;
                    shownDialog = null;
                    return;
                }
            }

            if (shownDialog != null && shownDialog.isShowing()) {
                Context dialogContext = shownDialog.getContext();

                // The check is repeated for the dialog's own context. If that activity is
                // finishing, the reference is dropped without calling dismiss.
                if (dialogContext != null && dialogContext instanceof Activity) {

                    if (((Activity) dialogContext).isFinishing()) {
                        shownDialog = null;
                        return;
                    }
                }
                shownDialog.dismiss();
                shownDialog = null;
            }

        } catch (Exception e) {
            // Clearing the reference after any exception keeps the isShowing guard in the show
            // helpers from blocking later calls.
            e.printStackTrace();
            shownDialog = null;
        }
    }

    /**
     * Returns false when no dialog is tracked.
     */
    public static boolean isLoadingShowing() {
        return shownDialog != null ? shownDialog.isShowing() : false;
    }
}
