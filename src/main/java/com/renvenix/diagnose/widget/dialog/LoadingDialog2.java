/*
 * Builds a bottom-anchored, full-width loading dialog with a message and either a spinning
 * indicator or a horizontal progress bar, and lets callers update the text and percentage while it
 * is open. Each constructor sets the theme, inflates one of two layouts and applies the same
 * window settings. The five constructors differ in which views they look up and keep in the
 * messageView and progressBar fields. setMessage and setProgress act only on those fields, so what
 * they can change depends on the constructor used. show and dismiss keep a shared showing flag in
 * FormatUtils in step with the dialog's visibility.
 */
package com.renvenix.diagnose.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvenix.diagnose.Common.FormatUtils;
import app.config2.StringUtils2;
import com.renvenix.x431.diag.R;

public class LoadingDialog2 extends Dialog {
    private TextView messageView;
    private ProgressBar progressBar;

    public LoadingDialog2(Context context, boolean cancelable, String title,
                          String message) {
        super(context);
        // The theme is applied to the dialog's context before setContentView so the inflated views
        // pick up the loading style.
        getContext().setTheme(R.style.loadingDialogStyle);
        setContentView(R.layout.layout_dialog_loading);
        TextView messageView = (TextView) findViewById(android.R.id.message);
        // An empty message leaves the layout's default text in place.
        if (!StringUtils2.isEmpty(message)) {
            messageView.setText(message);
        }
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);// 设置位置BOTTOM
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;// 设置宽
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 设置高
            window.setAttributes(params);
            // Making the decor background fully transparent lets only the layout's own background
            // show around the content.
            window.getDecorView().getBackground().setAlpha(0);
        }
    }

    public LoadingDialog2(Context context, boolean cancelable, int title,
                          int message) {
        super(context);
        getContext().setTheme(R.style.loadingDialogStyle);
        setContentView(R.layout.layout_dialog_loading);
        TextView messageView = (TextView) findViewById(android.R.id.message);
        messageView.setText(message);
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);// 设置位置BOTTOM
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;// 设置宽
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 设置高
            window.setAttributes(params);
            window.getDecorView().getBackground().setAlpha(0);
        }
    }

    public LoadingDialog2(Context context, boolean cancelable, String title,
                          String message, boolean showProgress) {
        super(context);
        getContext().setTheme(R.style.loadingDialogStyle);
        setContentView(R.layout.layout_dialog_loading);
        TextView messageView = (TextView) findViewById(android.R.id.message);
        setCancelable(cancelable);
        messageView.setText(message);
        // With showProgress the horizontal bar replaces the spinner and is kept in progressBar;
        // otherwise progressBar stays null and setProgress does nothing.
        if (showProgress) {
            progressBar = (ProgressBar) findViewById(R.id.horizontal_progress);
            progressBar.setVisibility(View.VISIBLE);
            ProgressBar circleProgress = (ProgressBar) findViewById(R.id.loading_img);
            circleProgress.setVisibility(View.GONE);
        }


        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);// 设置位置BOTTOM
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;// 设置宽
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 设置高
            window.setAttributes(params);
            window.getDecorView().getBackground().setAlpha(0);
        }
    }

    public LoadingDialog2(Context context, String title,
                          String message, boolean showProgress) {
        super(context);
        getContext().setTheme(R.style.loadingDialogStyle);
        setContentView(R.layout.layout_dialog_loading);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(android.R.id.message)).setText(message);
        if (showProgress) {
            progressBar = (ProgressBar) findViewById(R.id.horizontal_progress);
            progressBar.setVisibility(View.VISIBLE);
            ProgressBar circleProgress = (ProgressBar) findViewById(R.id.loading_img);
            circleProgress.setVisibility(View.GONE);
        }
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);// 设置位置BOTTOM
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;// 设置宽
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 设置高
            window.setAttributes(params);
            window.getDecorView().getBackground().setAlpha(0);
        }
    }

    public LoadingDialog2(Context context, String title,
                          String message) {
        super(context);
        getContext().setTheme(R.style.loadingDialogStyle);
        // Uses a separate layout whose message view and horizontal bar are always stored, so this
        // is the constructor that supports both setMessage and setProgress.
        setContentView(R.layout.layout_diaglog_loading_progress);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        messageView = (TextView) findViewById(R.id.tv_show_message_new);
        messageView.setText(message);
        progressBar = (ProgressBar) findViewById(R.id.horizontal_progress_new);
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);// 设置位置BOTTOM
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;// 设置宽
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 设置高
            window.setAttributes(params);
            window.getDecorView().getBackground().setAlpha(0);
        }
    }

    public void setMessage(String message) {
        // Only the (Context, String, String) constructor assigns messageView, so for dialogs built
        // any other way this call changes nothing.
        if (null != messageView) {
            messageView.setText(message);
        }
    }

    public void setProgress(int progress) {
        // Values outside 0 to 100 are ignored, not clamped: 150 or -1 leaves the bar where it was,
        // while 100 is applied.
        if (null != progressBar && progress >= 0 && progress <= 100) {
            progressBar.setProgress(progress);
        }
    }

    public ProgressBar getProgressBar() {
        // Null unless the dialog was built with showProgress true or with the (Context, String,
        // String) constructor.
        return progressBar;
    }

    @Override
    public void dismiss() {
        // The isShowing guard means the shared flag is cleared only when a visible dialog actually
        // closes; dismissing an already hidden dialog leaves the flag untouched.
        if (isShowing()) {
            FormatUtils.setDialogShowing(getContext(), false);
            super.dismiss();
        }
    }

    @Override
    public void show() {
        // The guard means a repeated show neither sets the flag again nor shows the dialog again,
        // and the flag is set before the window appears.
        if (!isShowing()) {
            FormatUtils.setDialogShowing(getContext(), true);
            super.show();
        }
    }
}
