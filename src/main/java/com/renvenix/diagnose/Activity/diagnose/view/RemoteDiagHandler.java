/*
 * Turns status codes sent to this Handler into remote-diagnosis dialogs and toasts, and hands the
 * user's choices back through the abstract handleAction, which subclasses implement using the MSG_
 * constants. handleMessage maps each msg.what to one of the show methods. The error, exit and
 * retry dialogs mark the handler busy through dialogIdle until a button is pressed; the
 * wait-timeout dialog and the loading tip do not. Before a new MessageDialog appears,
 * dismissIfIdle closes the previous dialogs and the pending timeout, but only when nothing is
 * waiting for a press. startTimeout arms a 10-second Timer task that posts MSG_TIMEOUT back here,
 * which then reports MSG_EXIT.
 */
package com.renvenix.diagnose.Activity.diagnose.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renvenix.diagnose.Common.CommonUtils2;
import com.renvenix.diagnose.utils.SpecialLogUploader;
import com.renvenix.diagnose.widget.dialog.LoadingDialog;
import com.renvenix.diagnose.widget.dialog.LoadingDialog2;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import app.printer2.ToastUtils2;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431.diag.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 远程诊断处理类，对交互过程各种提示框进行统一的处理
 */
public abstract class RemoteDiagHandler extends Handler{

    /**
    * 继续后续流程消息标识
    */
    public static final int MSG_CONTINUE = 100;
    /**
     * 重新连接
     */
    public static final int MSG_RECONNECT = 101;
    /**
     * 弹出取消操作对话框
     */
    public static final int MSG_EXIT_TIP = 102;
    /**
     * 确定退出
     */
    public static final int MSG_EXIT = 103;
    /**
     * 取消退出
     */
    public static final int MSG_RESTART = 104;
    
    /**关闭空闲的对话框*/
    public static final int MSG_ASK_WAIT = 105;
    
    /**提示正在等待他人完成*/
    public static final int MSG_WAIT_OTHER = 106;
    
    /**询问是否取消等待*/
    public static final int MSG_WAIT_CANCEL = 107;
    
    /**不操作*/
    public static final int MSG_IGNORE = 108;
    
    /**等待超时后选择操作*/
    public static final int MSG_LONG_WAIT_ACTION = 109;
    
    /**等待超时选择取消后最终取消*/
    public static final int MSG_EXIT_FINAL = 110;
    
    /**菊花转超时*/
    public static final int MSG_TIMEOUT = 111;

    /** 当前对话框 */
    private MessageDialog currentDialog = null;
    
    /**等待提示图标*/
    private LoadingDialog2 tipDialog=null;
    
    /**诊断流程的阶段*/
    private int stage=0;
    
    /**对话框使用状态*/
    private boolean dialogIdle=true;

    private Context context;

    /**
     * Uses the no-argument Handler constructor, so the instance must be created on a thread with a
     * Looper, and handleMessage builds every dialog on that thread.
     */
    public RemoteDiagHandler(Context context) {
        super();
        this.context = context;
    }

    /**
     * Codes 0 to 11 are status codes and 102 and 105 to 111 are events with their own cases. 100,
     * 101, 103, 104 and 109 are only passed out through handleAction; like any unknown code, they
     * reach default and do nothing here.
     */
    @Override
    public void handleMessage(Message msg) {
        boolean flag;
        switch (msg.what) {
            case MSG_EXIT_TIP:
                showExitDialog(R.string.dialog_remotediag_handler_MSG_ExitTip);  //取消远程
                break;
            case MSG_ASK_WAIT:
                dismissIfIdle();
                break;
            case MSG_WAIT_OTHER:
                // The waiting tip appears only when SpecialLogUploader.isAutoUploadEnabled()
                // returns true; otherwise this message has no visible effect.
                if (SpecialLogUploader.isAutoUploadEnabled())
                    showTipDialog(R.string.remotediag_wait_for_other);  //正在等待他人完成，请稍候...
                break;
            case MSG_TIMEOUT:
                // MSG_TIMEOUT comes from the task armed by startTimeout and becomes an exit
                // request without showing anything.
                handleAction(MSG_EXIT);  //等待连接超时，退出远程
                break;
            case MSG_WAIT_CANCEL:
                // The flag is captured by the wait listener of the timeout dialog: true
                // (MSG_WAIT_CANCEL) lets that listener reopen the waiting tip, while false
                // (MSG_EXIT_FINAL) makes it show nothing.
                flag = true;
                showWaitTimeoutDialog(flag);
                break;
            case MSG_EXIT_FINAL:
                flag = false;
                showWaitTimeoutDialog(flag);
                break;
            case MSG_IGNORE:  // 不操作
                break;
            case 0:
                showTipDialog(R.string.dialog_remotediag_handler_00);
                break;
            case 1:
                showErrorDialog(R.string.dialog_remotediag_handler_01);
                break;
            case 2:
                showTipDialog(R.string.dialog_remotediag_handler_02);
                break;
            case 3:
                showErrorDialog(R.string.dialog_remotediag_handler_03);
                break;
            case 4:
                // showTipDialog leaves the tip on screen while handleAction(MSG_RESTART) runs;
                // only a later dismissal removes it.
                showTipDialog(R.string.dialog_remotediag_handler_04);
                handleAction(MSG_RESTART);
                break;
            case 5:
                showErrorDialog(R.string.dialog_remotediag_handler_05);
                break;
            case 6:
                showTipDialog(R.string.dialog_remotediag_handler_06);
                handleAction(MSG_RECONNECT);  //重新连接
                break;
            case 7:
                // The error is suppressed when CommonUtils2.isFastClick(5000L) returns true.
                if (!CommonUtils2.isFastClick(5000L))
                    showErrorDialog(R.string.dialog_remotediag_handler_07);
                break;
            case 8:
                showRetryDialog(R.string.dialog_remotediag_handler_08);
                break;
            case 9:
                showRetryDialog(R.string.dialog_remotediag_handler_09);
                break;
            case 10:
                showErrorDialog(R.string.dialog_remotediag_handler_0A);
                break;
            case 11:
                // Code 11 only shows a toast and leaves all dialogs as they are.
                ToastUtils2.showToast(context, R.string.dialog_remotediag_handler_0B);
                break;
            default:
                break;
        }
    }
    
    //等待超时，询问下一步操作
    private void showWaitTimeoutDialog(final boolean isWait){
        // 关闭空闲的对话框
        dismissIfIdle();
        // This dialog never sets dialogIdle to false, so a later dismissIfIdle can close it before
        // the user chooses.
        currentDialog = new MessageDialog(context,
                R.string.dialog_remotediag_handler_title, R.string.dialog_long_time_wait_error,
                false);

        // 退出按钮
        currentDialog.a(R.string.btn_exit, true,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        //退出
                        handleAction(MSG_LONG_WAIT_ACTION);
                        
                    }
                });

        // 等待按钮
        currentDialog.b(R.string.btn_wait_argin, true, new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                LogUtils.log("Sanda", "------->isWait="+isWait);
                if(isWait)
                showTipDialog(R.string.remotediag_wait_for_other); 
            }
        });
        
        currentDialog.show();
    }

    // 弹窗样式1
    private void showErrorDialog(int resId) {

        // 关闭空闲的对话框
        dismissIfIdle();
        // The busy flag is set only after dismissIfIdle has run, so an idle previous dialog is
        // still closed first; until a listener resets the flag, dismissIfIdle does nothing.
        dialogIdle = false;
        // If the previous dialog was still busy, it stays on screen and currentDialog now refers
        // only to this new one.
        currentDialog = new MessageDialog(context,
                R.string.dialog_remotediag_handler_title, resId,
                false);

        // 确定按钮
        currentDialog.a(R.string.btn_confirm, true,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The flag is reset before handleAction, so anything handleAction calls
                        // sees the handler as idle.
                        dialogIdle = true;
                        handleAction(MSG_CONTINUE);
                    }
                });

        currentDialog.show();
    }

    /** 取消对自己远程的提示框 */
    private void showExitDialog(int resId) {

        // 关闭空闲的对话框
        dismissIfIdle();
        dialogIdle = false;
        currentDialog = new MessageDialog(context,
                R.string.dialog_remotediag_handler_title, resId,
                false);

        // 确定退出按钮
        currentDialog.a(R.string.btn_confirm, true,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialogIdle = true;
                        // Confirming reports MSG_EXIT; the second listener only clears the busy
                        // flag and reports nothing.
                        handleAction(MSG_EXIT);
                    }
                });
        // 继续按钮
        currentDialog.b(R.string.btn_canlce, true,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialogIdle = true;
                    }
                });
        currentDialog.show();
    }
    
    private void showRetryDialog(int resId) {

        dismissIfIdle();
        // Follows the same busy-flag sequence as showErrorDialog and also reports MSG_CONTINUE, so
        // codes 8 and 9 differ from error codes only in their message text.
        dialogIdle = false;
        currentDialog = new MessageDialog(context,
                R.string.dialog_remotediag_handler_title, resId,
                false);

        // 确定按钮
        currentDialog.a(R.string.btn_confirm, true,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialogIdle = true;
                        handleAction(MSG_CONTINUE);
                    }
                });

        currentDialog.show();
    }

    /**
     * Receives MSG_CONTINUE, MSG_EXIT, MSG_RESTART, MSG_RECONNECT and MSG_LONG_WAIT_ACTION from
     * this class, called directly from handleMessage and from dialog button listeners.
     */
    public abstract void handleAction(int msg);

    /**
     * 对话框空闲时关闭正在显示的对话框
     */
    public void dismissIfIdle() {
        // While a dialog waits for a press, this call also leaves the loading dialogs and the
        // armed timeout alone, because all of them are handled by dismissAllDialogs.
        if (dialogIdle) dismissAllDialogs();
    }
    
    /**
     * 关闭正在显示对话框
     */
    public void dismissAllDialogs() {
        // 灰色对话框
        LoadingDialog.dismissLoading(context);
        // 远程故障对话框
        if (currentDialog != null && currentDialog.isShowing()) {
            // Closing currentDialog counts as idle, so a busy dialog closed this way does not keep
            // dismissIfIdle blocked.
            currentDialog.dismiss();
            dialogIdle = true;
            currentDialog = null;
        }
        if(tipDialog != null && tipDialog.isShowing()){
            tipDialog.dismiss();
            tipDialog = null;
        }
        // Dismissing also disarms the timeout, so showing any MessageDialog while idle stops a
        // running 10-second countdown.
        cancelTimeout();
    }
    
    /**
     * 显示等待提示框
     */
    private void showTipDialog(int resId) {
        // Only one tip is kept, and a visible one is closed before its replacement; this path does
        // not check dialogIdle or cancel the timeout.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
            tipDialog=null;
        }
        tipDialog = new LoadingDialog2(context, false, R.string.dialog_title_default, resId);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.show();
    }
    
    private Timer timer = new Timer();
    
    private TimerTask timeoutTask = null;
    
    public synchronized void cancelTimeout() {
        try {
            if (timeoutTask != null) {
                // TimerTask.cancel stops a task that has not run yet; a MSG_TIMEOUT that the task
                // already posted stays queued, because no message is removed here.
                timeoutTask.cancel();
                timeoutTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用于设置请求超时时间，超时后发送MSG_TIMEOUT
     * @param context 当前上下文对象
     */
    public void startTimeout(Context context) {
        // Cancelling first leaves at most one task armed by this method: calling it at 0 s and
        // again at 3 s makes MSG_TIMEOUT arrive at 13 s, not 10 s.
        cancelTimeout();
        timeoutTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread; sendEmptyMessage passes the event to this
                // handler's thread, where it becomes handleAction(MSG_EXIT).
                sendEmptyMessage(MSG_TIMEOUT);
            }
        };
        timer.schedule(timeoutTask, 10*1000L);
    }
    
    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }
    
}
