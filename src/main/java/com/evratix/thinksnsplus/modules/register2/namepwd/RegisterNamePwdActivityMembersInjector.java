/*
 * Gives the name/password registration activity its presenter by handing the instance and a
 * presenter provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evratix.thinksnsplus.modules.register2.namepwd;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterNamePwdActivityMembersInjector implements MembersInjector<RegisterNamePwdActivity> {
  private final Provider<RegisterNamePwdPresenter> presenterProvider;

  public RegisterNamePwdActivityMembersInjector(
      Provider<RegisterNamePwdPresenter> presenterProvider) {
    // This check runs only when JVM assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RegisterNamePwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }

  /**
   * The component passes its DoubleCheck-wrapped presenter provider here, so repeated injections
   * through one component reuse one presenter.
   */
  public static MembersInjector<RegisterNamePwdActivity> create(
      Provider<RegisterNamePwdPresenter> presenterProvider) {
    return new RegisterNamePwdActivityMembersInjector(presenterProvider);
  }
}
