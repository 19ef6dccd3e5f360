/*
 * Sets the presenter on a LocationSearchActivity by passing the stored presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. The component obtains an instance through create,
 * and both injectMembers and injectActivity lead to the same call.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.location.search;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationSearchActivityMembersInjector implements MembersInjector {
  private static final boolean assertionsOff = true;
  private final Provider<LocationSearchPresenter> presenterProvider;

  /**
   * The interface is implemented raw, so the argument arrives as Object and is cast; a
   * non-activity argument throws ClassCastException.
   */
  @Override
	public void injectMembers(Object obj) {
		injectActivity((LocationSearchActivity) obj);
	}

	public LocationSearchActivityMembersInjector(Provider<LocationSearchPresenter> presenterProvider) {
    if (!assertionsOff && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationSearchActivity> create(
      Provider<LocationSearchPresenter> presenterProvider) {
    return new LocationSearchActivityMembersInjector(presenterProvider);
  }

  public void injectActivity(LocationSearchActivity instance) {
    // A null activity is rejected before the presenter provider is handed on, so no presenter work
    // starts for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
