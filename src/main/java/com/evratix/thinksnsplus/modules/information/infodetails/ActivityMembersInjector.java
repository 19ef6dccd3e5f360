/*
 * Hands the presenter provider to an InfoDetailsActivity: the component builds this injector with
 * create, and injectMembers forwards to injectActivity, which rejects a null activity and passes
 * the provider on to the base-activity injector.
 */
package com.evratix.thinksnsplus.modules.information.infodetails;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityMembersInjector implements MembersInjector<InfoDetailsActivity> {
  private static final boolean $assertionsOff;

  private final Provider<InfoDetailsPresenter> presenter;

  @Override
  public void injectMembers(InfoDetailsActivity instance) {
    injectActivity(instance);
  }

  static {
    $assertionsOff = true;
  }

  public ActivityMembersInjector(Provider<InfoDetailsPresenter> presenter) {
    // The static block fixes $assertionsOff at true, so this check never throws and a null
    // provider is stored as given.
    if (!$assertionsOff && presenter == null) {
      throw new AssertionError();
    }
    this.presenter = presenter;
  }

  public static MembersInjector<InfoDetailsActivity> create(
      Provider<InfoDetailsPresenter> presenter) {
    return new ActivityMembersInjector(presenter);
  }

  public void injectActivity(InfoDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter);
  }
}
