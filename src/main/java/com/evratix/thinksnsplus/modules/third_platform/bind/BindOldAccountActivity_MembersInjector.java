/*
 * Supplies a BindOldAccountActivity with its presenter after the activity exists. create wraps a
 * presenter Provider, and injectMembers passes that provider to the base activity's injector,
 * which assigns the presenter field declared in the base class.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindOldAccountActivity_MembersInjector implements MembersInjector<BindOldAccountActivity> {
  private final Provider<BindOldAccountPresenter> presenterProvider;

  public BindOldAccountActivity_MembersInjector(Provider<BindOldAccountPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindOldAccountActivity> create(Provider<BindOldAccountPresenter> presenterProvider) {
    return new BindOldAccountActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindOldAccountActivity instance) {
    if (instance == null) {
      // A null activity is rejected before any field is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is handed over, so the base injector decides when get() is called.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
