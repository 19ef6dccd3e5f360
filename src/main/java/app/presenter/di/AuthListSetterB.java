/*
 * An RxJava Function that hands each incoming List and the captured AuthBean to
 * RegisterPresenter.bindAuthListB, then returns that same AuthBean as the stream's next value.
 */
package app.presenter.di;

import com.evratix.thinksnsplus.data.beans.AuthBean;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class AuthListSetterB implements Function {
  public final AuthBean authBean;

  public AuthListSetterB(AuthBean authBean) {
    this.authBean = authBean;
  }

  @Override
  public Object apply(Object list) throws Throwable {
    AuthBean authBean = this.authBean;
    RegisterPresenter.bindAuthListB(authBean, (List)list);
    return authBean;
  }
}
