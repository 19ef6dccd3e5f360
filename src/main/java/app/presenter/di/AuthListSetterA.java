/*
 * An RxJava Function that passes each incoming List, with the AuthBean captured at construction,
 * to RegisterPresenter.bindAuthListA, then emits that same AuthBean downstream.
 */
package app.presenter.di;

import com.evratix.thinksnsplus.data.beans.AuthBean;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class AuthListSetterA implements Function {
  public final AuthBean authBean;

  public AuthListSetterA(AuthBean authBean) {
    this.authBean = authBean;
  }

  @Override
  public Object apply(Object list) throws Throwable {
    AuthBean authBean = this.authBean;
    RegisterPresenter.bindAuthListA(authBean, (List)list);
    return authBean;
  }
}
