/*
 * Injects a DigListPresenter into a DigListActivity. It hands the presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter, which fills the activity's presenter.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2.dig;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DigListActivityMembersInjector implements MembersInjector<DigListActivity> {
  private static final boolean ASSERTIONS_DISABLED = !DigListActivityMembersInjector.class.desiredAssertionStatus();

  private final Provider<DigListPresenter> presenterProvider;

  public DigListActivityMembersInjector(Provider<DigListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DigListActivity> create(Provider<DigListPresenter> presenterProvider) {
    return new DigListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DigListActivity instance) {
    // A null activity fails here with a NullPointerException before the provider is touched, so no
    // presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
