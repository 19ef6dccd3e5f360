/*
 * Supplies OrderListFragment's dataSource from a RemoteRepository provider for Dagger. create
 * builds the injector, and injectMembers routes through injectFragment, which null-checks the
 * fragment and then assigns one provider instance. The static injectDataProvider performs that
 * assignment directly, skipping the fragment check.
 */
package com.renvenix.diagnose.activity.shop;

import com.renvenix.data.api2.RemoteRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OrderListFragmentInjector implements MembersInjector<OrderListFragment> {
  /**
   * Constant true, so a null provider passes the constructor unchecked.
   */
  private static final boolean assertionsDisabled = true;

  private final Provider<RemoteRepository> dataProvider;

  @Override public void injectMembers(OrderListFragment instance) {
    injectFragment(instance);
  }

  public OrderListFragmentInjector(Provider<RemoteRepository> dataProvider) {
    if (!assertionsDisabled && dataProvider == null) {
      throw new AssertionError();
    }
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<OrderListFragment> create(Provider<RemoteRepository> dataProvider) {
    return new OrderListFragmentInjector(dataProvider);
  }

  
  public void injectFragment(OrderListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is the field the Dagger component call in OrderListFragment.initView ends up filling.
    instance.dataSource = dataProvider.get();
  }

  public static void injectDataProvider(OrderListFragment instance, Provider<RemoteRepository> dataProvider) {
    instance.dataSource = dataProvider.get();
  }
}
