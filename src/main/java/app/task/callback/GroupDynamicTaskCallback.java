/*
 * Adapts a group dynamic send to an RxJava map step; the emitted value goes uncast to the handler
 * along with the captured bean.
 */
package app.task.callback;

import com.evratix.thinksnsplus.data.beans.GroupSendDynamicDataBean;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler;

import io.reactivex.rxjava3.functions.Function;

public final class GroupDynamicTaskCallback implements Function {
  public final GroupSendDynamicDataBean groupSendDynamicDataBean;

  public GroupDynamicTaskCallback(GroupSendDynamicDataBean groupSendDynamicDataBean) {
    this.groupSendDynamicDataBean = groupSendDynamicDataBean;
  }

  @Override
  public final Object apply(Object value) throws Throwable {
    GroupSendDynamicDataBean groupSendDynamicDataBean = this.groupSendDynamicDataBean;
    BackgroundTaskHandler.applyGroupDynamicResult(groupSendDynamicDataBean, value);
    // Emits the captured bean rather than the incoming value, so later steps receive the bean.
    return groupSendDynamicDataBean;
  }
}
