/*
 * Sets the presenter on a RegisterEmailCodeActivity by handing the component's presenter provider
 * to the base activity injector.
 */
package com.evratix.thinksnsplus.modules.register2.emailcode;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterEmailCodeActivityMembersInjector
    implements MembersInjector<RegisterEmailCodeActivity> {
  private final Provider<RegisterEmailCodePresenter> presenterProvider;

  /**
   * Stores the provider itself, not a presenter, so each injection gets its presenter from the
   * provider at that time.
   */
  public RegisterEmailCodeActivityMembersInjector(
      Provider<RegisterEmailCodePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterEmailCodeActivity> create(
      Provider<RegisterEmailCodePresenter> presenterProvider) {
    return new RegisterEmailCodeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterEmailCodeActivity instance) {
    // Fails fast on a null activity instead of passing null on to the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field assignment is done by BaseActivity_MembersInjector, which reads from
    // presenterProvider.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
