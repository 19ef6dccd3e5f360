/*
 * An RxJava Function that casts each incoming value to UserInfoBean, passes it with the captured
 * AuthBean to the static RegisterPresenter.bindUserInfoA, and emits the AuthBean.
 */
package app.presenter.di;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import io.reactivex.rxjava3.functions.Function;

public final class AuthUserInfoSetterA implements Function {
  public final AuthBean authBean;

  public AuthUserInfoSetterA(AuthBean authBean) {
    this.authBean = authBean;
  }

  @Override
  public Object apply(Object userInfo) throws Throwable {
    AuthBean authBean = this.authBean;
    RegisterPresenter.bindUserInfoA(authBean, (UserInfoBean)userInfo);
    return authBean;
  }
}
