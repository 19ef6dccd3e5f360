/*
 * An RxJava Function that casts each incoming value to UserInfoBean and hands it, with the
 * captured AuthBean, to bindUserInfoB on the captured RegisterPresenter instance, then emits the
 * AuthBean. Unlike the other setters, apply declares no checked exception.
 */
package app.presenter.di;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import io.reactivex.rxjava3.functions.Function;

public final class AuthUserInfoSetterB implements Function {
  public final AuthBean authBean;

  public final RegisterPresenter presenter;

  public AuthUserInfoSetterB(RegisterPresenter presenter, AuthBean authBean) {
    this.presenter = presenter;
    this.authBean = authBean;
  }

  @Override
  public Object apply(Object userInfo) {
    RegisterPresenter registerPresenter = this.presenter;
    AuthBean authBean = this.authBean;
    registerPresenter.bindUserInfoB(authBean, (UserInfoBean)userInfo);
    return authBean;
  }
}
