/*
 * Shows two kinds of blocking dialogs, a horizontal progress dialog and a text-only message
 * dialog. Each dialog is kept in a field, so repeated show calls update the visible dialog instead
 * of stacking new ones. A show call on a dialog that is already showing posts its Bundle to
 * messageHandler. The handler later copies the "MessageTitle", "MessageContent" and, for progress,
 * "MessageRatio" entries onto that dialog. Otherwise the dialog is built or reused and shown at
 * once, and dismissDialogs closes whichever dialog is showing and clears its field.
 */
package com.renvenix.diagnose.Activity.diagnose.view;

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

public class ProgressDialogManager {

    /**
     * Kept between calls: null until the first showProgressDialog, and set back to null only by
     * dismissDialogs while the dialog is showing.
     */
    private ProgressDialog progressDialog = null;
    private ProgressDialog messageDialog = null;
    private Messenger messenger = null;
    /**
     * Made with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs this manager, and the dialog updates run on that thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 0 targets the progress dialog and what 1 the message dialog; the show methods
            // post exactly these two codes.
            switch (msg.what) {
            case 0:  //更新定屏进度条的值
                Bundle bundle = (Bundle) msg.obj;
                // The update is queued, so dismissDialogs may already have cleared the dialog by
                // the time it runs; such an update is dropped.
                if (progressDialog == null) {
                    return;
                }
                progressDialog.setTitle(bundle.getString("MessageTitle", ""));
                progressDialog.setMessage(bundle.getString("MessageContent", ""));
                // The ratio is measured against a max of 100, so 45 fills 45 percent of the bar; a
                // missing key resets the bar to 0.
                progressDialog.setProgress(bundle.getInt("MessageRatio", 0));
                break;
            case 1:  //更新提示框的信息
                bundle = (Bundle) msg.obj;
                // As in case 0, an update queued before dismissDialogs cleared the dialog is
                // dropped.
                if (messageDialog == null) {
                    return;
                }
                messageDialog.setTitle(bundle.getString("MessageTitle", ""));
                messageDialog.setMessage(bundle.getString("MessageContent", ""));
                break;
            default:
                break;
            }
        }
    };

    /** 创建显示进度的Progress提示框，定屏的时候显示 */
    private ProgressDialog buildProgressDialog(Context ctx, Bundle bundle, Messenger mwenger) {
        this.messenger = mwenger;
        // The dialog and its custom title view are created only once; an existing instance is
        // reused, and only the block after this one refreshes its text and progress.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(ctx);
            // 带标题的布局构建
            LayoutInflater inflatera = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View relationView = inflatera.inflate(R.layout.progress_dialog_title, null);
            TextView titleTxt = (TextView) relationView.findViewById(R.id.title);
            // The custom title view gets text only at creation; later titles reach the dialog
            // through setTitle.
            titleTxt.setText(bundle.getString("MessageTitle", ""));
            progressDialog.setCustomTitle(relationView);

            // 设置ProgressDialog 样式为 水平显示（横着）  
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

            // 设置ProgressDialog 是否可以按退回按键取消  
            progressDialog.setCancelable(false);

            // 设置ProgressDialog 进度条的样式为自定义的
            progressDialog.setProgressDrawable(ctx.getResources().getDrawable(R.drawable.tcar_progress_drawable));

            // 设置ProgressDialog 进度条进度
            progressDialog.setMax(100);
            // With max 100, MessageRatio values act as percentages; a new dialog starts with an
            // empty bar.
            progressDialog.setProgress(0);

        }
        // Runs for both new and reused dialogs, so a reused dialog shows the latest title, message
        // and ratio before it appears.
        if (bundle != null) {
            progressDialog.setMessage(bundle.getString("MessageContent", ""));
            progressDialog.setTitle(bundle.getString("MessageTitle", ""));
            progressDialog.setProgress(bundle.getInt("MessageRatio", 0));
        }
        return progressDialog;
    }
    
    /**
     * Unlike buildProgressDialog, all text is applied only inside the creation block, so a reused
     * instance keeps the text it was created with.
     */
    private ProgressDialog buildMessageDialog(Context ctx, Bundle bundle, Messenger messenger) {
        this.messenger = messenger;
        if (messageDialog == null) {
            messageDialog = new ProgressDialog(ctx);
            // 带标题的布局构建
            LayoutInflater inflatera = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View relationView = inflatera.inflate(R.layout.progress_dialog_title, null);
            TextView titleTxt = (TextView) relationView.findViewById(R.id.title);
            titleTxt.setText(bundle.getString("MessageTitle", ""));
            messageDialog.setCustomTitle(relationView);

            messageDialog.setCancelable(false);
            
            // Message and title are set only while the dialog is built; dismissDialogs drops it,
            // so the next show builds it with the new text.
            if (bundle != null) {
                messageDialog.setMessage(bundle.getString("MessageContent", ""));
                messageDialog.setTitle(bundle.getString("MessageTitle", ""));
            }

        }
        return messageDialog;
    }

    /**
     * Chooses between a queued update and an immediate build: a visible dialog gets the bundle
     * through messageHandler with what 0, and otherwise the dialog is built or reused and shown
     * right away.
     */
    public void showProgressDialog(Context ctx, Bundle bundle, Messenger mwenger) {
        if (progressDialog != null && progressDialog.isShowing()) {
            Message msg = messageHandler.obtainMessage(0, bundle);
            msg.sendToTarget();
        } else {
            progressDialog = buildProgressDialog(ctx, bundle, mwenger);
            progressDialog.show();
        }
    }
    
    /**
     * Same pattern as showProgressDialog, but it posts what 1 and builds through
     * buildMessageDialog.
     */
    public void showMessageDialog(Context ctx, Bundle bundle, Messenger messenger) {
        if (messageDialog != null && messageDialog.isShowing()) {
            Message msg = messageHandler.obtainMessage(1, bundle);
            msg.sendToTarget();
        } else {
            messageDialog = buildMessageDialog(ctx, bundle, messenger);
            messageDialog.show();
        }
    }

    /**
     * A dialog that exists but is not showing keeps its field, so the next show call reuses that
     * instance instead of building a new one.
     */
    public void dismissDialogs() {
        if (messageDialog != null && messageDialog.isShowing()) {
            // Both dialogs are dropped so the next show builds a fresh one with its bundle.
            messageDialog.dismiss();
            messageDialog = null;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    
}
