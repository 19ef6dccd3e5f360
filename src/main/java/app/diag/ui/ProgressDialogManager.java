/*
 * Keeps at most one progress dialog and one message dialog, each created lazily and reused while
 * it exists. The show methods either build and show a dialog or, if it is already on screen, post
 * the new Bundle to the internal handler so only its title, message and (for progress) percentage
 * change. dismissDialogs closes both and clears the fields so the next show builds fresh dialogs.
 * Bundles are read with the keys MessageTitle, MessageContent and MessageRatio. The Messenger
 * argument is only stored.
 */
package app.diag.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renvenix.x431.diag.R;

/**
 * @ClassName: ProgressDialogManager
 * @Description: 管理进度对话框和消息对话框
 */
public class ProgressDialogManager {
    private ProgressDialog progressDialog = null;
    private ProgressDialog messageDialog = null;
    private Messenger mService = null;
    /**
     * Created without a Looper argument, so it is bound to the thread that constructs this
     * manager; what 0 updates the progress dialog and what 1 the message dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Bundle data = (Bundle) msg.obj;
                    if (progressDialog == null)
                        return;
                    progressDialog.setTitle(data.getString(
                            "MessageTitle", ""));
                    progressDialog.setMessage(data.getString(
                            "MessageContent", ""));
                    // Ratio is a percentage because the dialog's max is 100; a ratio of 45 fills
                    // the bar to 45%, and a missing key resets it to 0.
                    progressDialog.setProgress(data.getInt("MessageRatio", 0));
                    break;

                case 1:
                    Bundle data1 = (Bundle) msg.obj;
                    // As in case 0, a queued update after dismissDialogs has cleared
                    // messageDialog is dropped.
                    if (messageDialog == null)
                        return;
                    messageDialog
                            .setTitle(data1.getString("MessageTitle", ""));
                    messageDialog.setMessage(data1.getString("MessageContent",
                            ""));
                    break;
            }
        }
    };

    /**
     * @Title: createMessageDialog
     * @Description: 创建消息对话框
     */
    private ProgressDialog createMessageDialog(Context mContext, Bundle data,
                                               Messenger service) {
        mService = service;
        // An existing dialog is returned as is, even if it is not showing, so it keeps its earlier
        // title and message and ignores this Bundle.
        if (messageDialog == null) {
            messageDialog = new ProgressDialog(mContext);
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The title appears in a custom title view inflated from progress_dialog_title and is
            // also set through setTitle; setCancelable(false) keeps the back key from closing it.
            View layout = inflater.inflate(R.layout.progress_dialog_title,
                    null);
            ((TextView) layout.findViewById(R.id.title)).setText(data
                    .getString("MessageTitle", ""));
            messageDialog.setCustomTitle(layout);
            messageDialog.setCancelable(false);
            messageDialog
                    .setMessage(data.getString("MessageContent", ""));
            messageDialog.setTitle(data.getString("MessageTitle", ""));
        }
        return messageDialog;
    }
    /**
     * @Title: createProgressDialog
     * @Description: 创建进度条对话框
     */
    private ProgressDialog createProgressDialog(Context mContext,
                                                Bundle data, Messenger service) {
        mService = service;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.progress_dialog_title,
                    null);
            ((TextView) layout.findViewById(R.id.title)).setText(data
                    .getString("MessageTitle", ""));
            progressDialog.setCustomTitle(layout);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.setProgressDrawable(
                    mContext.getResources().getDrawable(R.drawable.tcar_progress_drawable));
            // Max of 100 lets MessageRatio be passed straight through as a percent.
            progressDialog.setMax(100);
            progressDialog.setProgress(0);
        }

        // Unlike the message dialog, the Bundle is applied on every call, including to a reused
        // dialog; a null Bundle leaves the previous or initial values.
        if (data != null) {
            progressDialog.setMessage(data.getString("MessageContent", ""));
            progressDialog.setTitle(data.getString("MessageTitle", ""));
            progressDialog.setProgress(data.getInt("MessageRatio", 0));
        }
        return progressDialog;
    }
    /**
     * @Title: dismissDialogs
     * @Description: 关闭进度对话框和信息对话框
     */
    public void dismissDialogs() {
        // A field is cleared only when its dialog was showing; a dialog that exists but is hidden
        // stays referenced and is reused by the next create call.
        if (messageDialog != null) {
            if (messageDialog.isShowing()) {
                messageDialog.dismiss();
                messageDialog = null;
            }
        }
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }
    /**
     * @Title: showMessageDialog
     * @Description: 显示消息对话框
     */
    public void showMessageDialog(Context mContext, Bundle data, Messenger service) {
        // While the dialog is on screen, the update is queued to the handler instead of creating a
        // second dialog on top of it.
        if (messageDialog != null && messageDialog.isShowing()) {
            handler.obtainMessage(1, data).sendToTarget();
            return;
        }
        messageDialog = createMessageDialog(mContext, data, service);
        messageDialog.show();
    }
    /**
     * @Title: showProgressDialog
     * @Description: 显示进度条对话框
     */
    public void showProgressDialog(Context mContext, Bundle data, Messenger mService) {
        // Same rule as showMessageDialog: a visible progress dialog is updated through handler
        // message 0 rather than rebuilt.
        if (progressDialog != null && progressDialog.isShowing()) {
            handler.obtainMessage(0, data).sendToTarget();
            return;
        }
        progressDialog = createProgressDialog(mContext, data, mService);
        progressDialog.show();
    }
}
