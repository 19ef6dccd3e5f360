/*
 * Fills ShopListSelectSoftFragment.obtainService for Dagger from one RemoteRepository provider.
 * The injector comes from create; injectMembers routes to injectFragment, which refuses a null
 * fragment and then stores one provider result in obtainService. The static injectDataProvider
 * writes the same field from a caller's provider without the null check.
 */
package com.renvenix.diagnose.activity.shop;

import com.renvenix.data.api2.RemoteRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ShopListSelectSoftFragmentInjector implements MembersInjector<ShopListSelectSoftFragment> {
  /**
   * Locked to true, so the assertion in the constructor is never evaluated.
   */
  private static final boolean assertionsDisabled = true;

  private final Provider<RemoteRepository> dataProvider;

  @Override public void injectMembers(ShopListSelectSoftFragment instance) {
    injectFragment(instance);
  }

  public ShopListSelectSoftFragmentInjector(Provider<RemoteRepository> dataProvider) {
    if (!assertionsDisabled && dataProvider == null) {
      throw new AssertionError();
    }
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<ShopListSelectSoftFragment> create(Provider<RemoteRepository> dataProvider) {
    return new ShopListSelectSoftFragmentInjector(dataProvider);
  }

  
  public void injectFragment(ShopListSelectSoftFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried once per injection call.
    instance.obtainService = dataProvider.get();
  }

  public static void injectDataProvider(ShopListSelectSoftFragment instance, Provider<RemoteRepository> dataProvider) {
    instance.obtainService = dataProvider.get();
  }
}
