/*
 * A one-shot watchdog: each reset() cancels any pending timeout and schedules onTimeout after
 * periodMs, so onTimeout runs only when a full period passes without another reset() or stop().
 */
package com.renvenix.socket.utils;

import java.util.Timer;
import java.util.TimerTask;

/** Runs onTimeout when no reset() came for the given seconds. */
public class HeartbeatTimer {
    private final long periodMs;
    private final Runnable onTimeout;
    private Timer timer;

    public HeartbeatTimer(int seconds, Runnable onTimeout) {
        // Multiplying by 1000L makes the result a long, so a large seconds value does not overflow
        // int.
        this.periodMs = seconds * 1000L;
        this.onTimeout = onTimeout;
    }

    public synchronized void reset() {
        stop();
        // A cancelled Timer cannot schedule again, so each reset builds a new daemon Timer.
        timer = new Timer("heartbeat", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                onTimeout.run();
            }
        }, periodMs);
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
