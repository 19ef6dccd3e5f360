/*
 * Keeps a static registry of repeating or one-shot jobs keyed by tag, where each tag owns a
 * TimerZone with its own java.util.Timer thread and TimerTask. Starting a tag that is already
 * registered stops the old schedule first, so each tag has at most one live schedule. Each
 * callback runs either on the timer thread or is posted to a supplied Handler. The synchronized
 * static methods guard the shared map, and stopping cancels the timer and clears that zone's
 * handler queue.
 */
package com.evratix.thinksnsplus.utils;

import android.os.Handler;

import androidx.collection.ArrayMap;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**创建 'timer'，并执行定时操作
 *
 * @description 使用时通过 'Tag' 标示作用一个任务，必须与同区域的其他任务区分开；
 */

public class TimerTaskUtils {
    /**
     * Shared across all callers; it is read and changed only inside the synchronized static
     * methods.
     */
    private static Map<String, TimerZone>  timerZones = new ArrayMap<>();

    private TimerTaskUtils() {
    }

    /**
     * 开启定时任务（首次无延迟）
     *
     * @param tag      定时任务自定义标签
     * @param period   工作周期
     * @param callBack 任务回调
     */
    public static void startTimer(String tag, long period, final Runnable callBack) {
        startTimer(tag, period, callBack, null);
    }

    /**
     * 关毕所有定时任务
     */
    public synchronized static void stopAllTimer() {
        if (timerZones.isEmpty()) {
            return;
        }
        Iterator<String> iterator = timerZones.keySet().iterator();
        for (; iterator.hasNext(); ) {
            String key = iterator.next();
            if (timerZones.containsKey(key)) {
                TimerZone timerZone = timerZones.get(key);
                timerZone.stopTimer();
            }
            // Removing through the iterator, not the map, keeps the loop valid while emptying the
            // map entry by entry.
            iterator.remove();
        }
    }

    /**
     * 关闭对应任务
     *
     * @param tags 任务id
     */
    public static void stopTimer(String... tags) {
        if (tags != null && tags.length > 0) {
            for (String tag : tags) {
                // Each String argument binds to the private single-tag overload, which takes the
                // class lock per tag; a null or empty array does nothing.
                stopTimer(tag);
            }
        }
    }

    /**
     * @param tag      定时任务自定义标签
     * @param period   工作周期
     * @param callBack 任务回调
     * @param handler  callBack 的执行者，为空时在定时器线程中直接执行
     */
    public static void startTimer(String tag, long period, Runnable callBack, Handler handler) {
        startTimer(tag, 0, period, callBack, handler);
    }

    /**
     * @param tag      定时任务自定义标签
     * @param delay    首次间隔时间
     * @param period   工作周期
     * @param callBack 任务回调
     */
    public static void startTimer(String tag, long delay, long period, Runnable callBack) {
        startTimer(tag, delay, period, callBack, null);
    }

    /**
     * @param tag      定时任务自定义标签
     * @param delay    首次间隔时间
     * @param period   工作周期
     * @param callBack 任务回调
     * @param handler  callBack 的执行者，为空时在定时器线程中直接执行
     */
    public synchronized static void startTimer(String tag, long delay, long period, Runnable callBack, Handler handler) {
        // Zero period with nonzero delay is a one-shot, e.g. delay 500, period 0 runs once after
        // 500 ms.
        if (delay == 0 && period == 0) {
            throw new IllegalArgumentException("delay and period can not be equal to 0 at the same time");
        }
        // Replacing an existing tag cancels its old timer before the new zone is stored under the
        // same key.
        if (timerZones.containsKey(tag)) {
            stopTimer(tag);
        }
        TimerZone timerZone = new TimerZone();
        timerZone.delay = delay;
        timerZone.period = period;
        timerZones.put(tag, timerZone);
        timerZone.startTimer(callBack, handler);
    }

    /**
     * 关闭对应任务
     *
     * @param tag 任务id
     */
    private synchronized static void stopTimer(String tag) {
        if (timerZones.containsKey(tag)) {
            TimerZone timerZone = timerZones.remove(tag);
            if (timerZone != null) {
                timerZone.stopTimer();
            }
        }
    }

    public static class TimerZone {
        public  Timer     timer;
        public  Handler   handler;
        public  TimerTask timerTask;
        public  long      delay;
        public  long      period;

        private void startTimer(final Runnable callBack, final Handler handler) {
            Objects.requireNonNull(callBack, "call back is not null");
            stopTimer();
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (handler != null) {
                        // The handler is recorded only when the task first fires, so before that
                        // stopTimer has no queue to clear.
                        TimerZone.this.handler = handler;
                        handler.post(callBack);
                    } else {
                        callBack.run();
                    }
                }
            };
            // 周期为 0 时只执行一次
            if (period == 0) {
                timer.schedule(timerTask, delay);
            } else {
                // This is fixed-delay scheduling: a late run pushes back every later run instead
                // of catching up.
                timer.schedule(timerTask, delay, period);
            }
        }

        private void stopTimer() {
            if (handler != null) {
                // A null token removes every pending callback and message on that Handler,
                // including ones posted by other code.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                // cancel stops the timer thread once any running task finishes, and purge drops
                // the cancelled tasks from its queue.
                timer.cancel();
                timer.purge();
                timer = null;
            }
        }
    }
}
