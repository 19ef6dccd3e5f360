/*
 * Injects a BlackBoxMainActivity's presenter by passing the stored presenter provider to the base
 * activity injector. The activity then gets its presenter from whichever provider was given to the
 * constructor or to create.
 */
package com.renvenix.diagnose.activity.blackbox.main;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlackBoxMainActivityMembersInjector implements MembersInjector<BlackBoxMainActivity> {
  private final Provider<BlackBoxMainPresenter> presenterProvider;

  public BlackBoxMainActivityMembersInjector(Provider<BlackBoxMainPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BlackBoxMainActivity> create(
      Provider<BlackBoxMainPresenter> presenterProvider) {
    return new BlackBoxMainActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BlackBoxMainActivity instance) {
    // A null activity is rejected with a NullPointerException before anything is injected.
    // injectActivity just forwards here, so both entry points behave the same.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }

  public void injectActivity(BlackBoxMainActivity instance) {injectMembers(instance);}

}
