/*
 * Dagger members injector for OrderDetailFragment. It takes one RemoteRepository provider through
 * create, and on injectMembers, via injectFragment, writes one instance from it into
 * orderRepository. The static injectDataProvider lets a caller holding its own provider perform
 * the same single-field write.
 */
package com.renvenix.diagnose.activity.shop;

import com.renvenix.data.api2.RemoteRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OrderDetailFragmentInjector implements MembersInjector<OrderDetailFragment> {
  /**
   * Held at true, which skips the constructor's null check on the provider.
   */
  private static final boolean assertionsDisabled = true;

  private final Provider<RemoteRepository> dataProvider;

  @Override public void injectMembers(OrderDetailFragment instance) {
    injectFragment(instance);
  }

  public OrderDetailFragmentInjector(Provider<RemoteRepository> dataProvider) {
    if (!assertionsDisabled && dataProvider == null) {
      throw new AssertionError();
    }
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<OrderDetailFragment> create(Provider<RemoteRepository> dataProvider) {
    return new OrderDetailFragmentInjector(dataProvider);
  }

  
  public void injectFragment(OrderDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again rather than reusing an earlier result.
    instance.orderRepository = dataProvider.get();
  }

  public static void injectDataProvider(OrderDetailFragment instance, Provider<RemoteRepository> dataProvider) {
    instance.orderRepository = dataProvider.get();
  }
}
