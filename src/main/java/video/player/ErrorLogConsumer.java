/*
 * Error handler for the buffering timer that InfoEventTask subscribes. It only prints the
 * throwable's stack trace.
 */
package video.player;

import io.reactivex.rxjava3.functions.Consumer;

public class ErrorLogConsumer implements Consumer<Throwable> {
    public final InfoEventTask task;

    public ErrorLogConsumer(final InfoEventTask task) {
        this.task = task;
    }

    @Override
    public void accept(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
    }
}
