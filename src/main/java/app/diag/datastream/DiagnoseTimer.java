/*
 * Counts elapsed diagnosis time in seconds and shows it as mm:ss. A java.util.Timer task posts
 * message 1 every 1000 ms, and the Handler increments the count, formats timeText and writes it to
 * the TextView given to start. stop saves the count to preferences, and reset also drops the
 * singleton.
 */
package app.diag.datastream;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.renvenix.framework.cache.PreferenceHelper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 诊断计时
 */
public class DiagnoseTimer {

    private int seconds = 0;

    private String timeText = "00:01";
    private Timer timer;
    private TimerTask timerTask;

    private TextView timeView;

    private DiagnoseTimer(Context context) {
        seconds = 0;
        this.context = context.getApplicationContext();
    }

    private Context context;

    /**
     * Built with no Looper argument, so it binds to the thread that constructs the first instance;
     * the count and setText run there, not on the Timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                seconds++;
                int mSeconds = seconds % 60;
                int mMinutes = seconds / 60;
                // Minutes are not wrapped into hours: 75 seconds gives "01:15" and 3725 seconds
                // gives "62:05".
                String minutes = String.valueOf(mMinutes >= 10 ? mMinutes : "0" + mMinutes);
                String second = String.valueOf(mSeconds >= 10 ? mSeconds : "0" + mSeconds);
                timeText = minutes + ":" + second;

                if (timeView != null) {
                    timeView.setText(timeText);
                }
            }

        }
    };
    private static DiagnoseTimer instance;

    public static DiagnoseTimer getInstance(Context context) {

        if (instance == null) {
            synchronized (DiagnoseTimer.class) {
                if (instance == null) {
                    instance = new DiagnoseTimer(context);
                }
            }
        }
        return instance;
    }

    public String getTimeText() {
        return timeText;
    }

    public void reset() {
        stop();
        instance = null;
        seconds = 0;
    }

    public void start(TextView tvTime) {
        this.timeView = tvTime;
        // A second start while running only swaps the TextView; the existing timer and count carry
        // on.
        if (timer == null && timerTask == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = handler.obtainMessage(1);
                    handler.sendMessage(message);
                }
            };
            timer.schedule(timerTask, 0, 1000);
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        // seconds is not cleared here, so a later start resumes from the saved count.
        PreferenceHelper.getInstance(context).putInt("full_scan_diagnose_time", seconds);
    }
}
