/*
 * Adapts a list task to an RxJava map step. The emitted List goes to the handler's applyListResult
 * together with the captured list and indexes.
 */
package app.task.callback;

import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class TaskListCallback implements Function {
  public final BackgroundTaskHandler handler;

  public final int[] indexes;

  public final List list;

  public TaskListCallback(BackgroundTaskHandler handler, List list, int[] indexes) {
    this.handler = handler;
    this.list = list;
    this.indexes = indexes;
  }

  @Override
  public final Object apply(Object value) {
    this.handler.applyListResult(this.list, this.indexes, (List) value);
    // Emits the captured list, not the incoming value.
    return this.list;
  }
}
