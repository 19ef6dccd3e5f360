/*
 * Shows a full-width loading dialog anchored at the bottom, with either a spinner or a horizontal
 * progress bar plus a message. show() and dismiss() act only when the showing state actually
 * changes, and report each change through DiagnoseUtils.setLoading, so repeated calls do not
 * report twice. The constructors differ in layout and in which views they keep. Only those that
 * choose the horizontal bar, and the last one, keep a progress bar for setProgress. Only the last
 * one keeps the message view for setMessage.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvenix.x431.diag.R;
import app.config2.DiagnoseUtils;
import app.config2.StringUtils2;

public class LoadingDialog2 extends Dialog {

    /**
     * Null unless a constructor chose a horizontal bar, so getProgressBar can return null.
     */
    private ProgressBar progressBar;
    /**
     * Set only by the progress-layout constructor; otherwise setMessage does nothing.
     */
    private TextView messageView;

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void setProgress(int progress) {
        // Values outside 0 to 100, such as 120 or -1, are ignored rather than clamped, and so is
        // every call when no bar was kept.
        if (progressBar != null && progress >= 0 && progress <= 100) {
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void dismiss() {
        // Skipping when the dialog is not showing keeps a second dismiss from clearing the loading
        // flag again.
        if (isShowing()) {
            DiagnoseUtils.setLoading(getContext(), false);
            super.dismiss();
        }
    }

    @Override
    public void show() {
        if (!isShowing()) {
            // The loading flag is set before the window appears.
            DiagnoseUtils.setLoading(getContext(), true);
            super.show();
        }
    }

    public LoadingDialog2(final Context ctx, boolean cancelable, String title, String message) {
        super(ctx);
        getContext().setTheme(R.style.loadingDialogStyle);
        setContentView(R.layout.layout_dialog_loading);

        final TextView mMessageView = (TextView) findViewById(android.R.id.message);

        // An empty message leaves the layout's own text in place.
        if (!StringUtils2.isEmpty(message)) {
            mMessageView.setText(message);
        }
        Window window = getWindow();
        // Window setup shared by every constructor: bottom gravity, full width, content height and
        // a fully transparent decor background.
        if (window != null) {

            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // applying the changes
            window.setAttributes(wl);
            window.getDecorView().getBackground().setAlpha(0); // 最大为255
        }
    }

    public LoadingDialog2(final Context ctx, boolean cancelable, int title, int message) {
        super(ctx);
        getContext().setTheme(R.style.loadingDialogStyle);
        setContentView(R.layout.layout_dialog_loading);
        final TextView mMessageView = (TextView) findViewById(android.R.id.message);
        // Here message is a string resource id, not text.
        mMessageView.setText(message);
        Window window = getWindow();
        if (window != null) {

            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // applying the changes
            window.setAttributes(wl);
            window.getDecorView().getBackground().setAlpha(0); // 最大为255
        }

    }

    public LoadingDialog2(final Context ctx, boolean cancelable, String title, String message, boolean isShowHorizontalProgress) {
        super(ctx);
        getContext().setTheme(R.style.loadingDialogStyle);
        setContentView(R.layout.layout_dialog_loading);
        final TextView mMessageView = (TextView) findViewById(android.R.id.message);

        // Swaps the spinner for the horizontal bar and keeps the bar for setProgress.
        if (isShowHorizontalProgress) {
            progressBar = (ProgressBar) findViewById(R.id.horizontal_progress);
            progressBar.setVisibility(View.VISIBLE);
            ((ProgressBar) findViewById(R.id.loading_img)).setVisibility(View.GONE);
        }
        // Applies the caller's cancelable flag.
        setCancelable(cancelable);
        mMessageView.setText(message);
        Window window = getWindow();
        if (window != null) {

            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // applying the changes
            window.setAttributes(wl);
            window.getDecorView().getBackground().setAlpha(0); // 最大为255
        }

    }


    public LoadingDialog2(final Context ctx, String title, String message, boolean isShowHorizontalProgress) {
        super(ctx);
        getContext().setTheme(R.style.loadingDialogStyle);
        setContentView(R.layout.layout_dialog_loading);
        // Uses the same loading layout but also fills in its title view.
        final TextView titleText = (TextView) findViewById(R.id.tv_title);
        final TextView mMessageView = (TextView) findViewById(android.R.id.message);

        titleText.setText(title);
        mMessageView.setText(message);

        if (isShowHorizontalProgress) {
            progressBar = (ProgressBar) findViewById(R.id.horizontal_progress);
            progressBar.setVisibility(View.VISIBLE);
            ((ProgressBar) findViewById(R.id.loading_img)).setVisibility(View.GONE);
        }

        Window window = getWindow();
        if (window != null) {

            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // applying the changes
            window.setAttributes(wl);
            window.getDecorView().getBackground().setAlpha(0); // 最大为255
        }

    }

    /*
        加载进度加载框
     */
    public LoadingDialog2(Context ctx, String title, String message) {
        super(ctx);
        getContext().setTheme(R.style.loadingDialogStyle);
        // A separate layout with its own title, message and progress bar. The message view and the
        // bar are both kept, so setMessage and setProgress work on dialogs built here.
        setContentView(R.layout.layout_diaglog_loading_progress);
        final TextView titleText = (TextView) findViewById(R.id.tv_title);
        messageView = (TextView) findViewById(R.id.tv_show_message_new);

        titleText.setText(title);
        messageView.setText(message);

        // The bar is kept, but its visibility is left to the layout.
        progressBar = (ProgressBar) findViewById(R.id.horizontal_progress_new);
        Window window = getWindow();
        if (window != null) {

            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // applying the changes
            window.setAttributes(wl);
            window.getDecorView().getBackground().setAlpha(0); // 最大为255
        }
    }
}
