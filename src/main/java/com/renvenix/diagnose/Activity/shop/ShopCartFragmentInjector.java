/*
 * Dagger injection of ShopCartFragment.orderApi. The injector holds one RemoteRepository provider;
 * injectMembers calls injectFragment, which checks the fragment for null and then writes a fresh
 * provider result into orderApi. The static injectDataProvider does the write with a caller's own
 * provider.
 */
package com.renvenix.diagnose.activity.shop;

import com.renvenix.data.api2.RemoteRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ShopCartFragmentInjector implements MembersInjector<ShopCartFragment> {
  /**
   * Fixed true; the provider null check in the constructor is therefore skipped.
   */
  private static final boolean assertionsDisabled = true;

  private final Provider<RemoteRepository> dataProvider;

  @Override public void injectMembers(ShopCartFragment instance) {
    injectFragment(instance);
  }

  public ShopCartFragmentInjector(Provider<RemoteRepository> dataProvider) {
    if (!assertionsDisabled && dataProvider == null) {
      throw new AssertionError();
    }
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<ShopCartFragment> create(Provider<RemoteRepository> dataProvider) {
    return new ShopCartFragmentInjector(dataProvider);
  }

  
  public void injectFragment(ShopCartFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks the provider again instead of caching its result.
    instance.orderApi = dataProvider.get();
  }

  public static void injectDataProvider(ShopCartFragment instance, Provider<RemoteRepository> dataProvider) {
    instance.orderApi = dataProvider.get();
  }
}
