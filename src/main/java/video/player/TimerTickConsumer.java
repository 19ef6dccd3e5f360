/*
 * Success handler for the 200 ms buffering timer. When the timer fires, it sends the owning task's
 * what and extra to y(), unless no presenter is set. The tick value is ignored.
 */
package video.player;

import player.core.PlayerCallbackHolder;

import io.reactivex.rxjava3.functions.Consumer;

public class TimerTickConsumer implements Consumer<Long> {
    public final InfoEventTask task;

    public TimerTickConsumer(final InfoEventTask task) {
        this.task = task;
    }

    @Override
    public void accept(Long tick) throws Throwable {
        if (PlayerCallbackHolder.presenterProvider() != null) {
            PlayerCallbackHolder.presenterProvider().y(this.task.what, this.task.extra);
        }

    }
}
