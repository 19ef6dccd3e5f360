/*
 * Hands background-task requests and a stop signal to the default EventBus through one lazily
 * created, process-wide instance. getInstance builds that instance with double-checked locking on
 * the class, and the volatile field lets a thread that skips the lock see a fully built object;
 * the Context argument is never stored.
 */
package com.evratix.thinksnsplus.service.backgroundtask;

import android.annotation.SuppressLint;
import android.content.Context;

import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;

import org.simple.eventbus.EventBus;

/**
 * @Describe:用来事件中心后台任务
 */

public class TrackRequestModel {

    @SuppressLint("StaticFieldLeak")
    private static volatile TrackRequestModel instance =null;

    private TrackRequestModel(Context context) {

    }

    public static TrackRequestModel getInstance(Context context) {
        if (instance == null) {
            synchronized (TrackRequestModel.class) {
                if (instance == null) {
                    instance = new TrackRequestModel(context);
                }
            }
        }
        return instance;
    }

    public void postBackgroundTask(BackgroundRequestTaskBean requestTaskBean) {
        // Posted under the tag "event_background_task", so only subscribers registered for that
        // tag receive it.
        EventBus.getDefault().post(requestTaskBean, "event_background_task");
    }

    public void postStopBackgroundTask() {
        // No tag argument is given here; the string itself is the posted event.
        EventBus.getDefault().post("event_stop_background_task");
    }
}
