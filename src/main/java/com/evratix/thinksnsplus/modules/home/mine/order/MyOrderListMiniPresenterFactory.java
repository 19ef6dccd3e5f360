/*
 * Creates MyOrderListMiniPresenter instances for Dagger: each get constructs a presenter with the
 * view from viewProvider, then runs the members injector on it. This way orderService and the base
 * presenter fields are set before the presenter is returned. create is a static shortcut for the
 * constructor, whose asserts run only with assertions enabled.
 */
package com.evratix.thinksnsplus.modules.home.mine.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyOrderListMiniPresenterFactory implements Factory<MyOrderListMiniPresenter> {

  private final MembersInjector<MyOrderListMiniPresenter> membersInjector;

  private final Provider<MyOrderListMiniContract.View> viewProvider;

  public MyOrderListMiniPresenterFactory(
          MembersInjector<MyOrderListMiniPresenter> membersInjector,
      Provider<MyOrderListMiniContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  /**
   * Returns a new presenter on every call, since no instance is kept.
   */
  @Override
  public MyOrderListMiniPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MyOrderListMiniPresenter(viewProvider.get()));
  }

  public static Factory<MyOrderListMiniPresenter> create(
          MembersInjector<MyOrderListMiniPresenter> membersInjector,
      Provider<MyOrderListMiniContract.View> viewProvider) {
    return new MyOrderListMiniPresenterFactory(membersInjector, viewProvider);
  }
}
