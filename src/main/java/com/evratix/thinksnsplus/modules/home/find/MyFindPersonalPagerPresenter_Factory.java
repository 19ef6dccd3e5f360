/*
 * Creates MyFindPersonalPagerPresenter instances for the component. Each get() fetches the view,
 * runs the constructor with it, then passes the new presenter through the members injector so its
 * @Inject fields are set. It returns a fresh presenter every time.
 */
package com.evratix.thinksnsplus.modules.home.find;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyFindPersonalPagerPresenter_Factory
    implements Factory<MyFindPersonalPagerPresenter> {
  private final MembersInjector<MyFindPersonalPagerPresenter> membersInjector;

  private final Provider<MyFindPersonalPagerContract.View> viewProvider;

  public MyFindPersonalPagerPresenter_Factory(
      MembersInjector<MyFindPersonalPagerPresenter> membersInjector,
      Provider<MyFindPersonalPagerContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MyFindPersonalPagerPresenter get() {
    // MembersInjectors.injectMembers returns the same instance after injecting it, so callers
    // receive the presenter constructed here.
    return MembersInjectors.injectMembers(
        membersInjector, new MyFindPersonalPagerPresenter(viewProvider.get()));
  }

  public static Factory<MyFindPersonalPagerPresenter> create(
      MembersInjector<MyFindPersonalPagerPresenter> membersInjector,
      Provider<MyFindPersonalPagerContract.View> viewProvider) {
    return new MyFindPersonalPagerPresenter_Factory(membersInjector, viewProvider);
  }
}
