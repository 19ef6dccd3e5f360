/*
 * Holds one process-wide publisher that posts background-task events through the default EventBus.
 */
package app.task.callback;

import android.annotation.SuppressLint;
import android.content.Context;

import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;

import org.simple.eventbus.EventBus;

public class BackgroundTaskPublisher {
  @SuppressLint("StaticFieldLeak")
  private static volatile BackgroundTaskPublisher instance;

  /**
   * The context is not kept.
   */
  private BackgroundTaskPublisher(Context context) {
  }

  /**
   * Uses double-checked locking on the volatile field; the context passed on any later call is
   * ignored.
   */
  public static BackgroundTaskPublisher getInstance(Context context) {
    if (instance == null) {
      synchronized (BackgroundTaskPublisher.class) {
        if (instance == null) {
          instance = new BackgroundTaskPublisher(context);
        }
      }
    }
    return instance;
  }

  /**
   * Posts the task under the tag event_background_task, so only subscribers registered for that
   * tag receive it.
   */
  public void postTask(final BackgroundRequestTaskBean backgroundRequestTaskBean) {
    EventBus.getDefault()
        .post(backgroundRequestTaskBean, "event_background_task");
  }

  public void postStop() {
    EventBus.getDefault().post("event_stop_background_task");
  }
}
