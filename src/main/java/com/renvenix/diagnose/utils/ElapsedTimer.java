/*
 * Counts elapsed seconds once per second and shows them as mm:ss on an optional TextView. A
 * java.util.Timer thread posts message 1 to a Handler, and the Handler's thread increments
 * seconds, rebuilds timeText and updates the view. stopTimer saves the count under
 * full_scan_diagnose_time, and reset also drops the singleton.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.renvenix.framework.cache.PreferenceHelper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 全局计时器
 * 单例模式的基于Handler的计时器实现
 */
public class ElapsedTimer {
    private static ElapsedTimer instance;
    private Context appContext;
    private Timer timer;
    private TimerTask timerTask;
    private int seconds = 0;
    private String timeText = "00:01";
    private TextView textView;
    /**
     * Built without a Looper, so it binds to the thread that creates the first instance; the first
     * getInstance must run on a thread with a Looper, and that thread updates textView.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 1:
                    // Example: when seconds reaches 75, min is 1 and sec is 15, giving "01:15".
                    // Minutes are not capped, so 100 minutes shows as "100:00".
                    seconds++;
                    int sec = seconds % 60;
                    int min = seconds / 60;
                    String minStr = min >= 10 ? String.valueOf(min) : "0" + min;
                    String secStr = sec >= 10 ? String.valueOf(sec) : "0" + sec;
                    timeText = minStr + ":" + secStr;
                    if (textView != null) {
                        textView.setText(timeText);
                    }
                    break;
            }
        }
    };

    private ElapsedTimer(Context context) {
        seconds = 0;
        appContext = context.getApplicationContext();
    }

    public static ElapsedTimer getInstance(Context context) {
        if (instance == null) {
            synchronized (ElapsedTimer.class) {
                if (instance == null) {
                    instance = new ElapsedTimer(context);
                }
            }
        }
        return instance;
    }

    public String getTime() {
        return timeText;
    }

    /**
     * 启动计时器
     * @param textView 用于显示时间的TextView
     */
    public void startTimer(TextView textView) {
        this.textView = textView;
        // A running timer is not restarted; a second call only swaps the TextView that receives
        // updates.
        if (timer == null && timerTask == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = uiHandler.obtainMessage(1);
                    uiHandler.sendMessage(msg);
                }
            };
            // Zero delay makes the first tick immediate, so the count reaches 1 right after
            // starting.
            timer.schedule(timerTask, 0L, 1000L);
        }
    }

    /**
     * 停止计时器，并保存已计时的秒数
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        // seconds is not cleared here, so a later startTimer continues from the saved count.
        PreferenceHelper.getInstance(appContext).putInt("full_scan_diagnose_time", seconds);
    }

    /**
     * 停止计时并销毁计时器实例
     */
    public void reset() {
        stopTimer();
        // Only the static reference is cleared; callers still holding this object keep it, and
        // timeText keeps its last value.
        instance = null;
        seconds = 0;
    }
}
