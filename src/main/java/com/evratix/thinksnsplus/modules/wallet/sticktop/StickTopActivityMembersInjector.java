/*
 * Fills a StickTopActivity's presenter field by handing the presenter provider it holds to the
 * base activity's injector. The component builds one instance through create and then calls
 * injectMembers once per activity.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickTopActivityMembersInjector implements MembersInjector<StickTopActivity> {
  private final Provider<StickTopPresenter> presenterProvider;

  public StickTopActivityMembersInjector(Provider<StickTopPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StickTopActivity> create(
      Provider<StickTopPresenter> presenterProvider) {
    return new StickTopActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StickTopActivity instance) {
    // A null activity fails at once with NullPointerException, before anything reaches the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
