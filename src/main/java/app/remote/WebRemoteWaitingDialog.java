/*
 * Abstract waiting dialog with a countdown for a web remote session; subclasses decide in
 * onRefuseRequested what to send when waiting ends unanswered. The two-argument constructor looks
 * up the views and binds the shared TimeCounter to the counter view with a timeout handler.
 * showWaiting fills in car name, serial and url, starts the 900-second count and shows the dialog.
 * When the count runs out, the handler blocks reconnects and, depending on diagnosis state, may
 * disconnect the socket and call onRefuseRequested before dismissing.
 */
package app.remote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import app.dialog.BaseDialog;
import app.diag.datastream.AppUtils;
import app.diagnose.connect.RemoteDiagnoseController;
import app.net.callback.TimeoutListener;
import com.renvenix.socket.SocketClient;
import diag.timer.TimeCounter;

public abstract class WebRemoteWaitingDialog extends BaseDialog {
    private Context context;
    private View contentView = null;
    private TextView timeCounterView;
    private TextView tipView;
    private ImageView warningIcon;
    private TextView carNameView;
    private TextView snView;
    private TextView techUrlView;
    private ProgressBar progressBar;
    /**
     * 900 seconds, that is 15 minutes, passed to TimeCounter by showWaiting.
     */
    private final int timeoutSeconds = 900;
    /**
     * One-shot switch: false makes the next timeout skip onRefuseRequested, and a timeout that
     * disconnects the socket sets it back to true.
     */
    private boolean needSendRefuseMessage = true;

    /**
     * Only inflates the layout; the child views stay null unless the two-argument constructor
     * follows, and showWaiting needs them.
     */
    public WebRemoteWaitingDialog(Context context) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_diaglog_web_remote_waiting, null);
    }

    public WebRemoteWaitingDialog(Context context, String title) {
        this(context);
        this.context = context;

        tipView = (TextView) contentView.findViewById(R.id.tv_web_remote_message_tip);
        // Adds 12 extra pixels between the tip's lines, with no spacing multiplier.
        tipView.setLineSpacing(12.0f, 1.0f);
        timeCounterView = (TextView) contentView.findViewById(R.id.tv_time_counter);
        carNameView = (TextView) contentView.findViewById(R.id.tv_car_name_web);
        techUrlView = (TextView) contentView.findViewById(R.id.tv_tech_url);
        snView = (TextView) contentView.findViewById(R.id.tv_car_sn);
        warningIcon = (ImageView) contentView.findViewById(R.id.img_warning);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progressbar_web_remote_waiting);
        TimeCounter.getInstance(context).bindCounter(timeCounterView, new TimeoutListener() {

            @Override
            public void timeout() {
                MLog.e("haizhi", "waiting WEB Remote time out");
                RemoteDiagnoseController.getInstance().setAllowReconnect(false);
                // While diagnosing, an expired visible dialog keeps the socket open and sends
                // nothing; it is only dismissed.
                if (AppUtils.isDiagnosing() && isShowing()) {
                } else if (isShowing()) {
                    SocketClient.getInstance().disconnect();
                    MLog.e("haizhi", "关闭连接---------isNeedSendRefuseMessage:" + needSendRefuseMessage);

                    if(needSendRefuseMessage) {
                        onRefuseRequested();
                    }
                    needSendRefuseMessage = true;
                }
                // Runs in every branch, including when the dialog is not showing.
                dismiss();
            }
        });
        setTitle(title);
    }

    public abstract void onRefuseRequested();

    @Override
    public View createContentView() {
        return contentView;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setNeedSendRefuseMessage(boolean needSendRefuseMessage) {
        this.needSendRefuseMessage = needSendRefuseMessage;
    }

    public void showWaiting(String car_name, String sn, String webUrl) {

        // Restarts the shared counter at 900 seconds each time the dialog is shown.
        TimeCounter.getInstance(context).updateCounter(timeoutSeconds);
        tipView.setText(context.getString(R.string.web_remote_message_tip_new, context.getString(R.string.help_for_remote)));
        carNameView.setText(car_name);
        snView.setText(sn);
        techUrlView.setText(webUrl);

        setAlphaOnClickListener(R.string.btn_exit, false, new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The exit button's handler only resets the shared counter.
                TimeCounter.getInstance(context).reset();
            }
        });
        setCancelable(false);
        show();
    }
}
