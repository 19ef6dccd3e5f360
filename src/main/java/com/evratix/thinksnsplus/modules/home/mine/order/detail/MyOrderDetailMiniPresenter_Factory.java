/*
 * Makes a new MyOrderDetailMiniPresenter on every get. The view is fetched from viewProvider for
 * the constructor, then the members injector fills the fields and the injected instance is
 * returned. Nothing is cached, so two calls give two separate presenters.
 */
package com.evratix.thinksnsplus.modules.home.mine.order.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyOrderDetailMiniPresenter_Factory implements Factory {
  private final MembersInjector<MyOrderDetailMiniPresenter> membersInjector;
  private final Provider<MyOrderDetailMiniContract.View> viewProvider;

  @Override
  public Object get() {
    return providePresenter();
  }

  public MyOrderDetailMiniPresenter_Factory(
      MembersInjector<MyOrderDetailMiniPresenter> membersInjector,
      Provider<MyOrderDetailMiniContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public MyOrderDetailMiniPresenter providePresenter() {
    // Construction has to come before injection because the injector works on an existing
    // instance.
    return MembersInjectors.injectMembers(
      membersInjector, new MyOrderDetailMiniPresenter(viewProvider.get()));
  }

  public static Factory<MyOrderDetailMiniPresenter> create(
      MembersInjector<MyOrderDetailMiniPresenter> membersInjector,
      Provider<MyOrderDetailMiniContract.View> viewProvider) {
    return new MyOrderDetailMiniPresenter_Factory(membersInjector, viewProvider);
  }
}
