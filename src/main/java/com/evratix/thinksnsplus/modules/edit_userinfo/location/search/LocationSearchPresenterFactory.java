/*
 * Creates LocationSearchPresenter instances. Each get() pulls a view from viewProvider, passes it
 * to the presenter constructor, and then runs the members injector over the new object before
 * returning it. The component builds this factory through create, pairing the presenter members
 * injector with the view provider.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.location.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocationSearchPresenterFactory implements Factory<LocationSearchPresenter> {
  private static final boolean assertionsOff = true;
  private final MembersInjector<LocationSearchPresenter> membersInjector;
  private final Provider<LocationSearchContract.View> viewProvider;

  @Override
  public LocationSearchPresenter get() {
    return newInstance();
  }

  public LocationSearchPresenterFactory(
      MembersInjector<LocationSearchPresenter> membersInjector,
      Provider<LocationSearchContract.View> viewProvider) {
    if (!assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsOff && viewProvider == null) {
      throw new AssertionError();
    }
    this.viewProvider = viewProvider;
  }

  /**
   * Construction comes first and injection second. While the constructor runs, only the view is
   * set, and the fields filled by membersInjector are still unset.
   */
  public LocationSearchPresenter newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new LocationSearchPresenter(viewProvider.get()));
  }

  public static Factory<LocationSearchPresenter> create(
      MembersInjector<LocationSearchPresenter> membersInjector,
      Provider<LocationSearchContract.View> viewProvider) {
    return new LocationSearchPresenterFactory(membersInjector, viewProvider);
  }
}
