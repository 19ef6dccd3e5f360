/*
 * Samples received traffic each second on a timer thread and posts a rate string to the caller's
 * handler. startMonitoring sets the baseline bytes and time; each updateSpeed tick measures
 * against it, sends the rate and advances it; stopMonitoring cancels the timer.
 */
package com.renvenix.diagnose.Activity.downloadsoft;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class NetSpeedMonitor {
    private Handler handler;
    private Timer timer;
    TimerTask timerTask;
    private long lastRxBytes = 0;
    private long lastTimeMillis = 0;
    private Context context;

    public NetSpeedMonitor(Context contxt, Handler handle) {
        context = contxt;
        handler = handle;
    }

    /**
     * @Description 开始监听
     */
    public void startMonitoring() {
        lastRxBytes = getCurrentRxBytes();
        lastTimeMillis = System.currentTimeMillis();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                updateSpeed();
            }
        };
        // The first tick comes after one second, then every second, off the main thread.
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * @Description 停止监控
     */
    public void stopMonitoring() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * @Description 获取当前下载字节数
     */
    private long getCurrentRxBytes() {
        int uid = context.getApplicationInfo().uid;
        long bytes = TrafficStats.getUidRxBytes(uid);
        // Returns 0 when per-app counting is unsupported, otherwise the device-wide received total
        // in kilobytes.
        if (bytes == TrafficStats.UNSUPPORTED) {
            return 0;
        }
        return TrafficStats.getTotalRxBytes() / 1024;
    }

    /**
     * @Description 更新速度
     */
    private void updateSpeed() {
        long totalBytes = getCurrentRxBytes();
        long nowTimeMillis = System.currentTimeMillis();
        // Skips a tick with no elapsed time, avoiding division by zero.
        if (nowTimeMillis - lastTimeMillis != 0) {
            // Kilobytes times 1000 over elapsed milliseconds: 3 KB in 1000 ms gives 3.
            long kb = (totalBytes - lastRxBytes) * 1000 / (nowTimeMillis - lastTimeMillis);
            long after = ((totalBytes - lastRxBytes) * 1000) % (nowTimeMillis - lastTimeMillis);
            lastTimeMillis = nowTimeMillis;
            lastRxBytes = totalBytes;
            Message msg = handler.obtainMessage();
            msg.what = 100;
            // Sent as what 100, e.g. "3.0 kb/s", with the remainder after the dot.
            msg.obj = String.valueOf(kb) + "." + String.valueOf(after) + " kb/s";
            handler.sendMessage(msg);
        }
    }
}
