/*
 * Injects the presenter into a RegisterNamePwdActivity: injectMembers rejects a null activity,
 * then hands the stored presenter provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package app.register.namepwd;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.register2.namepwd.RegisterNamePwdActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterNamePwdActivityMembersInjector
    implements MembersInjector<RegisterNamePwdActivity> {
  private final Provider<RegisterNamePwdPresenter> presenterProvider;

  public RegisterNamePwdActivityMembersInjector(
      Provider<RegisterNamePwdPresenter> mPresenterProvider) {
    presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterNamePwdActivity> create(
      Provider<RegisterNamePwdPresenter> mPresenterProvider) {
    return new RegisterNamePwdActivityMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterNamePwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // In RegisterNamePwdComponentImpl this provider is a DoubleCheck, so every activity injected
    // through one component receives the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
