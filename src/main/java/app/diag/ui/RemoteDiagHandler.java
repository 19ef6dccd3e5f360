/*
 * Abstract Handler that turns numbered messages from a remote diagnosis session into dialogs and
 * toasts, and hands follow-up codes to the subclass through dispatchStep. Codes 0 to 11 show
 * loading step dialogs, info or retry dialogs or a toast; 102 to 111 cover the exit prompt,
 * dismissal, waiting and timeout. Info, retry and exit dialogs clear the dismissible flag so that
 * message 105 cannot close them until the user presses a button. startTimeout arms a 10-second
 * Timer whose MSG_TIMEOUT comes back through this handler and becomes MSG_ABORT for the subclass.
 */
package app.diag.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import com.renvenix.common.tools.LaunchUtils;
import app.dialog.LoadingDialog2;
import app.dialog.LoadingDialog3;
import app.dialog.MessageDialog;
import app.diag.datastream.AppUtils;
import app.printer2.ToastUtils2;

import java.util.Timer;
import java.util.TimerTask;

public abstract class RemoteDiagHandler extends Handler {
    public static final int MSG_CONTINUE = 100;
    public static final int MSG_RETRY = 101;
    public static final int MSG_EXIT_TIP = 102;
    public static final int MSG_ABORT = 103;
    public static final int MSG_STEP_DONE = 104;
    public static final int MSG_DISMISS = 105;
    public static final int MSG_CHECK_WAIT = 106;
    public static final int MSG_LONG_WAIT = 107;
    public static final int MSG_RESERVED = 108;
    public static final int MSG_EXIT = 109;
    public static final int MSG_WAIT_FALSE = 110;
    public static final int MSG_TIMEOUT = 111;

    private Context context;
    private MessageDialog remoteDialog = null;
    private LoadingDialog2 stepDialog = null;
    /**
     * Only read and written through getStatus and setStatus; handleMessage does not consult it.
     */
    private int status = 0;
    /**
     * False while an info, retry or exit dialog is waiting for the user; only the button listeners
     * and dismissAll (when remoteDialog was showing) set it back to true.
     */
    private boolean dismissible = true;
    /**
     * A single Timer thread serves every timeout; startTimeout replaces the pending task rather
     * than creating a new Timer.
     */
    private Timer timer = new Timer();
    private TimerTask timeoutTask = null;

    /*
      Msg.what = 100:     继续
      Msg.what = 101:     重试
      Msg.what = 102:     退出提示框(同意是/否退出)
      Msg.what = 103:     退出(同意退出)
      Msg.what = 104:     步骤完成后续动作
      Msg.what = 105:     消失提示框
      Msg.what = 106:     检查是否等待显示Dialog
      Msg.what = 107:     长时间等待Dialog
      Msg.what = 108:     待用
      Msg.what = 109:     点击退出
      Msg.what = 110:     显示等待Dialog
      Msg.what = 111:     超时
    */

    public RemoteDiagHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes 100, 101, 103, 104, 108 and 109 have no case and are ignored here; they are meant
        // for dispatchStep.
        switch (msg.what) {
            case 0:
                showStepDialog(R.string.dialog_remotediag_handler_00);
                break;
            case 1:
                showInfoDialog(R.string.dialog_remotediag_handler_01);
                break;
            case 2:
                showStepDialog(R.string.dialog_remotediag_handler_02);
                break;
            case 3:
                showInfoDialog(R.string.dialog_remotediag_handler_03);
                break;
            case 4:
                showStepDialog(R.string.dialog_remotediag_handler_04);
                // The follow-up is dispatched synchronously right after the step dialog is shown,
                // without waiting for user input.
                dispatchStep(MSG_STEP_DONE);
                break;
            case 5:
                showInfoDialog(R.string.dialog_remotediag_handler_05);
                break;
            case 6:
                showStepDialog(R.string.dialog_remotediag_handler_06);
                dispatchStep(MSG_RETRY);
                break;
            case 7:
                if (!LaunchUtils.isRecentCall(5000L, 7)) {
                    showInfoDialog(R.string.dialog_remotediag_handler_07);
                }
                break;
            case 8:
                showRetryDialog(R.string.dialog_remotediag_handler_08);
                break;
            case 9:
                showRetryDialog(R.string.dialog_remotediag_handler_09);
                break;
            case 10:
                showInfoDialog(R.string.dialog_remotediag_handler_0A);
                break;
            case 11:
                ToastUtils2.showToast(context, R.string.dialog_remotediag_handler_0B);
                break;
            case MSG_EXIT_TIP:
                showExitConfirm(R.string.dialog_remotediag_handler_MSG_ExitTip);
                break;
            case 105:
                // Goes through the dismissible check, so a pending info, retry or exit dialog
                // survives this message while step dialogs and waits are closed.
                dismissIfDismissible();
                break;
            case MSG_CHECK_WAIT:
                if (AppUtils.isRemoteWaiting()) {
                    showStepDialog(R.string.remotediag_wait_for_other);
                }
                break;
            case MSG_LONG_WAIT:
                showWaitDialog(true);
                break;
            case MSG_WAIT_FALSE:
                showWaitDialog(false);
                break;
            case MSG_TIMEOUT:
                // The timeout itself shows nothing; the subclass decides what aborting means.
                dispatchStep(MSG_ABORT);
                break;
        }
    }

    /**
     * Only one step dialog exists at a time: a showing one is replaced. Step dialogs do not change
     * the dismissible flag.
     */
    private void showStepDialog(int stringID) {
        if (stepDialog != null && stepDialog.isShowing()) {
            stepDialog.dismiss();
            stepDialog = null;
        }
        stepDialog = new LoadingDialog2(context,false, R.string.dialog_title_default, stringID);
        stepDialog.setCanceledOnTouchOutside(false);
        stepDialog.show();
    }

    private void showInfoDialog(int stringID) {
        // Closes the previous dialogs (and cancels any timeout) only when allowed, then blocks
        // later automatic dismissal until the confirm button is pressed.
        dismissIfDismissible();
        dismissible = false;
        remoteDialog = new MessageDialog(context, R.string.dialog_remotediag_handler_title, stringID, false);
        remoteDialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissible = true;
                dispatchStep(MSG_CONTINUE);
            }
        });
        remoteDialog.show();
    }

    /**
     * Behaves like showInfoDialog, including dispatching MSG_CONTINUE on confirm; only the message
     * text differs.
     */
    private void showRetryDialog(int stringID) {
        dismissIfDismissible();
        dismissible = false;
        remoteDialog = new MessageDialog(context, R.string.dialog_remotediag_handler_title, stringID, false);
        remoteDialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissible = true;
                dispatchStep(MSG_CONTINUE);
            }
        });
        remoteDialog.show();
    }

    /**
     * Confirm resets the flag and dispatches MSG_ABORT.
     */
    private void showExitConfirm(int stringID) {
        dismissIfDismissible();
        dismissible = false;
        remoteDialog = new MessageDialog(context, R.string.dialog_remotediag_handler_title, stringID, false);
        remoteDialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissible = true;
                dispatchStep(MSG_ABORT);
            }
        });
        // Cancel closes the dialog and resets dismissible.
        remoteDialog.setBetaOnClickListener(R.string.btn_canlce, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissible = true;
            }
        });
        remoteDialog.show();
    }

    /**
     * Does not clear dismissible, so a later message 105 can still close this dialog. Exit
     * dispatches MSG_EXIT; waiting again reopens the wait-for-other step dialog only when the
     * dialog came from MSG_LONG_WAIT, not from MSG_WAIT_FALSE.
     */
    private void showWaitDialog(final boolean isWait) {
        dismissIfDismissible();
        remoteDialog = new MessageDialog(context, R.string.dialog_remotediag_handler_title,R.string.dialog_long_time_wait_error, false);
        remoteDialog.setAlphaOnClickListener(R.string.btn_exit, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchStep(MSG_EXIT);
            }
        });
        remoteDialog.setBetaOnClickListener(R.string.btn_wait_argin, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MLog.e("Tamsin", "------->isWait=" + isWait);
                if(isWait){
                    showStepDialog(R.string.remotediag_wait_for_other);
                }
            }
        });
        remoteDialog.show();
    }

    /**
     * Also closes LoadingDialog3's loading indicator and cancels the timeout. The dismissible flag
     * is reset only when remoteDialog was actually showing.
     */
    public void dismissAll() {
        LoadingDialog3.dismissLoading(context);
        if (remoteDialog != null && remoteDialog.isShowing()) {
            remoteDialog.dismiss();
            dismissible = true;
            remoteDialog = null;
        }
        if (stepDialog != null && stepDialog.isShowing()) {
            stepDialog.dismiss();
            stepDialog = null;
        }
        cancelTimeout();
    }

    public void dismissIfDismissible() {
        if (dismissible) {
            dismissAll();
        }
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int statues) {
        this.status = statues;
    }

    public abstract void dispatchStep(int originalCommand);

    /**
     * Any earlier task is cancelled first, so at most one timeout is pending. The task runs on the
     * Timer thread and sendEmptyMessage moves MSG_TIMEOUT back onto this handler's thread.
     */
    public void startTimeout(final Context context) {
        cancelTimeout();
        timeoutTask = new TimerTask() {
            @Override
            public void run() {
                sendEmptyMessage(MSG_TIMEOUT);
            }
        };
        timer.schedule(timeoutTask, 10000);
    }

    /**
     * Cancelling stops a task that has not fired yet; a MSG_TIMEOUT that was already sent stays in
     * the queue and is still handled.
     */
    public synchronized void cancelTimeout() {
        try {
            if (timeoutTask != null) {
                timeoutTask.cancel();
                timeoutTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
