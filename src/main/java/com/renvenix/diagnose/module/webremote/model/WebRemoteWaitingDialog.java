/*
 * A dialog that waits for a web remote diagnosis to connect and shows a countdown in its timer
 * text view. The two-argument constructor looks up the views and binds a done listener to the
 * timer. showWithCarInfo then fills in the car details, starts the countdown and shows the dialog.
 * When the listener fires, it marks remote diagnosis as stopped. If no diagnosis is running and
 * the dialog is showing, it also disconnects the socket and, unless told not to, calls the
 * subclass's onWaitingTimeout. It then always dismisses.
 */
package com.renvenix.diagnose.module.webremote.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvenix.common.ContextHolder;
import com.renvenix.diagnose.module.cloud.socket.RemoteDiagnoseManager;
import com.renvenix.diagnose.module.webremote.callback.DoneListener;
import app.diag.datastream.AppUtils;
import com.renvenix.diagnose.widget.dialog.BaseDialog;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.socket.SocketClient;
import com.renvenix.x431.diag.R;

/**
 * Dialog shown while waiting for a web remote diagnosis connection, with a countdown.
 */
public abstract class WebRemoteWaitingDialog extends BaseDialog {

    private Context context;
    private View rootView = null;
    /**
     * When false, the timeout path skips onWaitingTimeout. It is reset to true after a timeout,
     * but only when the dialog was showing and no diagnosis was running.
     */
    private boolean needSendRefuseMessage = true;

    private TextView carNameView; //车型名称
    private TextView timeCounterView;
    private TextView messageTipView;
    private TextView techUrlView;
    private TextView carSnView;
    private ProgressBar progressBar;
    private ImageView warningImageView;

    /**
     * 15 * 60 gives 900 seconds, which showWithCarInfo passes to onProgress.
     */
    private final int timeoutSeconds = 15 * 60; //15分钟

    public WebRemoteWaitingDialog(Context context) {
        super(context);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_diaglog_web_remote_waiting, null);
    }

    /**
     * The view fields are set only here, so a dialog built with the one-argument constructor would
     * make showWithCarInfo fail on null views.
     */
    public WebRemoteWaitingDialog(Context context, String vinNo) {
        this(context);
        this.context = context;
        messageTipView = (TextView) rootView.findViewById(R.id.tv_web_remote_message_tip);
        messageTipView.setLineSpacing(12f, 1f);
        timeCounterView = (TextView) rootView.findViewById(R.id.tv_time_counter);
        carNameView = (TextView) rootView.findViewById(R.id.tv_car_name_web);
        techUrlView = (TextView) rootView.findViewById(R.id.tv_tech_url);
        carSnView = (TextView) rootView.findViewById(R.id.tv_car_sn);
        warningImageView = (ImageView) rootView.findViewById(R.id.img_warning);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar_web_remote_waiting);
        ContextHolder.getInstance(this.context).bindView(this.timeCounterView, new DoneListener() {
            @Override
            public void onDone() {
                LogUtils.log("haizhi", "waiting WEB Remote time out");
                RemoteDiagnoseManager.getInstance().setRunning(false);
                // While a diagnosis is running, the socket is left connected and onWaitingTimeout
                // is not called, but the dialog is still dismissed.
                if (!AppUtils.isDiagnosing()) {
                    if (isShowing()) {
                        SocketClient.getInstance().disconnect();
                        LogUtils.log("haizhi", "关闭连接---------isNeedSendRefuseMessage:" + needSendRefuseMessage);
                        if (needSendRefuseMessage) {
                            onWaitingTimeout();
                        }
                        // The reset means that one call to setNeedSendRefuseMessage(false)
                        // silences only the next timeout.
                        needSendRefuseMessage = true;
                    }
                }
                dismiss();
            }
        });
        setTitleText(vinNo);
    }

    @Override
    public View getContentView() {
        return rootView;
    }

    public void showWithCarInfo(String carName, String carSn, String techUrl) {
        //显示远程倒计时
        ContextHolder.getInstance(this.context).onProgress(timeoutSeconds);
        //显示提示信息
        messageTipView.setText(this.context.getString(R.string.web_remote_message_tip_new, context.getString(R.string.help_for_remote)));
        carNameView.setText(carName);
        carSnView.setText(carSn);
        techUrlView.setText(techUrl);
        // The exit button only calls release on the holder.
        setFirstButton(R.string.btn_exit, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContextHolder.getInstance(context).release();
            }
        });
        // With the dialog not cancelable, the back key cannot close it, which leaves the exit
        // button and the timeout path.
        setCancelable(false);
        show();
    }

    public void setNeedSendRefuseMessage(boolean needSendRefuseMessage) {
        this.needSendRefuseMessage = needSendRefuseMessage;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Called from the timeout path after the socket disconnects.
     */
    public abstract void onWaitingTimeout();
}
