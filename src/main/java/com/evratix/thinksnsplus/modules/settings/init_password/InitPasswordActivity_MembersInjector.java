/*
 * Sets an InitPasswordActivity's presenter from a Provider<InitPasswordPresenter>, handing the
 * assignment to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitPasswordActivity_MembersInjector implements MembersInjector<InitPasswordActivity> {

  private final Provider<InitPasswordPresenter> presenterProvider;

  public InitPasswordActivity_MembersInjector(
      Provider<InitPasswordPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InitPasswordActivity> create(
      Provider<InitPasswordPresenter> presenterProvider) {
    return new InitPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InitPasswordActivity instance) {
    // Rejects a null activity with NullPointerException before the provider is touched, so no
    // presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
