/*
 * Shows download progress as a progress bar and a status line, both inflated in the constructor.
 * Setters post their change to the target view's queue, so they can be called from a worker thread
 * and the change runs on the UI thread. Calling dismiss() closes this dialog and, while the notice
 * flag is on (the default), opens a yes/no confirmation. Either answer closes the confirmation and
 * calls dismissWithSkip, which reports the choice to onSkipChoice. dismissWithSkip, dismissAll and
 * dismissBase go to super.dismiss, so they never open the prompt.
 */
package app.ui.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvenix.x431.diag.R;

import app.dialog.BaseDialog;
import app.dialog.MessageDialog;

/**
 * 在下载的过程中显示进度
 *
 */
public abstract class BaseProgressDialog extends BaseDialog {
    /**
     * Found in contentView in the constructor; read through the static getter from posted
     * runnables.
     */
    private ProgressBar progressBar;
    private TextView messageView;
    private Context context;
    /**
     * Created lazily each time the skip prompt is needed, so it stays null until the first
     * prompting dismiss.
     */
    private MessageDialog confirmDialog;
    private View contentView;

    public static TextView getMessageView(BaseProgressDialog dialog) {
        return dialog.messageView;
    }

    public static ProgressBar getProgressBar(BaseProgressDialog dialog) {
        return dialog.progressBar;
    }

    public static MessageDialog getConfirmDialog(BaseProgressDialog dialog) {
        return dialog.confirmDialog;
    }

    /**
     * True by default, so a plain dismiss() asks whether to skip the download;
     * setNeedNoticeOnDismiss turns this off.
     */
    private boolean dismissNotice = true;

    public BaseProgressDialog(Context context) {
        super(context);
        this.context = context;
        setTitle(R.string.soft_download);
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_progress_dialog, null);
        progressBar = (ProgressBar) contentView.findViewById(R.id.pb_progress_item);
        messageView = (TextView) contentView.findViewById(R.id.tv_state_item);
    }

    private void showSkipDialog() {
        // Keeps a second prompt from stacking on top of one that is already visible.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            return;
        }
        confirmDialog = new MessageDialog(context, R.string.skip_soft_download_tip);
        confirmDialog.setButtonBackground(2);
        confirmDialog.setBetaOnClickListener(R.string.no, false, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Answering no still closes this dialog through dismissWithSkip(false), and the
                // subclass is told not to skip.
                getConfirmDialog(BaseProgressDialog.this).dismiss();
                // 不跳过
                dismissWithSkip(false);
            }
        });
        confirmDialog.setAlphaOnClickListener(R.string.yes, true, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                getConfirmDialog(BaseProgressDialog.this).dismiss();
                // 跳过
                dismissWithSkip(true);
            }
        });
        // Not cancelable, so the back key cannot close the prompt without an answer, and
        // onSkipChoice is always reached through a button.
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    public abstract void onSkipChoice(boolean skip);

    @Override
    public View createContentView() {
        return contentView;
    }

    @Override
    public void dismiss() {
        // The base dialog is closed first, then the prompt appears on its own.
        super.dismiss();
        if (dismissNotice) showSkipDialog();
    }

    public void dismissSkipDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    public void dismissWithSkip(boolean skip) {
        // Goes to super.dismiss, not to the override, so answering the prompt does not reopen it;
        // onSkipChoice runs after the dialog is closed.
        super.dismiss();
        onSkipChoice(skip);
    }

    public void dismissAll() {
        // Closes both dialogs without calling onSkipChoice, and only calls super.dismiss when this
        // dialog is visible.
        if (isShowing()) super.dismiss();
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    public void dismissBase() {
        super.dismiss();
    }

    /**
     * 获取当前进度条显示的消息
     */
    public String getMessage() {
        // Returns an empty string rather than null when the status view is absent.
        return messageView != null ? messageView.getText().toString() : "";
    }

    /**
     * 设置在Dialog被Dismiss掉的时候是否要提示
     */
    public void setNeedNoticeOnDismiss(boolean isNeedNoticeWhenDismissDiaglog) {
        this.dismissNotice = isNeedNoticeWhenDismissDiaglog;
    }

    public void setProgress2(final int p) {
        if (progressBar != null) {
            // Posted to the view's queue, so the new value appears on the UI thread even when the
            // download runs on another thread.
            progressBar.post(new Runnable() {
                @Override
                public void run() {
                    getProgressBar(BaseProgressDialog.this).setProgress(p);
                }
            });
        }
    }

    /**
     * 设置progressDrawable
     */
    public void setProgressDrawable2(final int prog) {
        if (progressBar != null) {
            progressBar.post(new Runnable() {
                @Override
                public void run() {
                    // The integer is a drawable resource id, resolved through the dialog's context
                    // when the runnable runs.
                    getProgressBar(BaseProgressDialog.this).setProgressDrawable(getContext()
                            .getResources().getDrawable(prog));
                }
            });
        }
    }

    public void setMessageRes(final int msg) {
        if (messageView != null) {
            messageView.post(new Runnable() {
                @Override
                public void run() {
                    // Because msg is an int, setText treats it as a string resource id, not as a
                    // number to display.
                    getMessageView(BaseProgressDialog.this).setText(msg);
                }
            });
        }
    }

    public void setMessageText(final String msg) {
        if (messageView != null) {
            messageView.post(new Runnable() {
                @Override
                public void run() {
                    getMessageView(BaseProgressDialog.this).setText(msg);
                }
            });
        }
    }

    /**
     * 设置字体颜色
     *
     * @param messagecolor 颜色资源id
     */
    public void setMessageColor(final int messagecolor) {
        if (messageView != null) {
            messageView.post(new Runnable() {
                @Override
                public void run() {
                    // The argument is a color resource id, turned into a color value by getColor
                    // before it is applied.
                    getMessageView(BaseProgressDialog.this).setTextColor(getContext().getResources().getColor(messagecolor));
                }
            });
        }
    }

}
