/*
 * Measures download speed by sampling received bytes once a second on a Timer thread. The rate
 * since the previous sample goes to the given Handler as a message with what 100 and a text such
 * as "12.0 kb/s". start records the baseline and schedules the task; stop cancels the timer.
 */
package app.traffic;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * - @Description: 监控网速(接收包)
 */
public class TrafficSpeedMonitor {
    private Context context;

    private Timer timer;

    private Handler handler;
    public TimerTask timerTask;
    private long lastTime=0l;               // 上次记录的时间(毫秒)
    private long lastBytes=0l;             // 上次记录的流量(KB)

    public TrafficSpeedMonitor(Context context, Handler mHandler) {
        this.context = context;
        this.handler = mHandler;
    }

    public void start() {
        // The baseline is taken before the first run, so the first report covers only the first
        // second.
        lastBytes = readTotalRxKb();
        lastTime = System.currentTimeMillis();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                reportSpeed();
            }
        };
        timer.schedule(timerTask, 1000, 1000); // 1s后启动任务，每隔1s执行一次
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private void reportSpeed() {
        long currBytes = readTotalRxKb(); // 流量数值用KB，相当于以kb/s为单位
        long time = System.currentTimeMillis();

        // Skipped when two samples fall in the same millisecond, which avoids dividing by zero.
        if (time - lastTime != 0) {
            // 网速 = 两次的字节差 ÷ 时间(s)
            long speed = (currBytes - lastBytes) * 1000 / (time - lastTime);
            long speedDecimal = (currBytes - lastBytes) * 1000 % (time - lastTime);
            lastTime = time;
            lastBytes = currBytes;
            Message message = handler.obtainMessage();
            message.what = 100;
            message.obj = speed + "." +  speedDecimal + " kb/s";
            handler.sendMessage(message);
        }
    }

    /**
     * @Description: 获取流量数值
     */
    private long readTotalRxKb() {// 流量数值用KB，相当于以kb/s为单位
        // Returns 0 when per-uid stats are unsupported for this app. Otherwise it returns
        // device-wide received bytes in KB, not only this app's.
        int uid = context.getApplicationInfo().uid;
        if (TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED) {
            return 0;
        } else {
            return TrafficStats.getTotalRxBytes() / 1024;
        }
    }
}
