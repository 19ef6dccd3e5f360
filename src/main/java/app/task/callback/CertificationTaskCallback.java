/*
 * Adapts a certification send to an RxJava map step. Each emitted List goes to the handler along
 * with the captured bean, and the bean is emitted in place of the list.
 */
package app.task.callback;

import com.evratix.thinksnsplus.data.beans.SendCertificationBean;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class CertificationTaskCallback implements Function {
  public final SendCertificationBean sendCertificationBean;

  public CertificationTaskCallback(SendCertificationBean sendCertificationBean) {
    this.sendCertificationBean = sendCertificationBean;
  }

  @Override
  public final Object apply(Object value) throws Throwable {
    SendCertificationBean sendCertificationBean = this.sendCertificationBean;
    // A value that is not a List throws ClassCastException.
    BackgroundTaskHandler.applyCertificationResult(sendCertificationBean, (List) value);
    return sendCertificationBean;
  }
}
