/*
 * Gives a ShopAddressFragment its apiService from a RemoteRepository provider. create stores the
 * provider in a new injector, injectMembers delegates to injectFragment, and injectFragment
 * rejects a null fragment before calling the provider. The static injectDataProvider writes the
 * field from any provider it is given.
 */
package com.renvenix.diagnose.activity.shop;

import com.renvenix.data.api2.RemoteRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ShopAddressFragmentInjector implements MembersInjector<ShopAddressFragment> {
  /**
   * Set to true, so the constructor's AssertionError branch never runs.
   */
  private static final boolean assertionsDisabled = true;

  private final Provider<RemoteRepository> dataProvider;

  @Override public void injectMembers(ShopAddressFragment instance) {
    injectFragment(instance);
  }

  public ShopAddressFragmentInjector(Provider<RemoteRepository> dataProvider) {
    if (!assertionsDisabled && dataProvider == null) {
      throw new AssertionError();
    }
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<ShopAddressFragment> create(Provider<RemoteRepository> dataProvider) {
    return new ShopAddressFragmentInjector(dataProvider);
  }

  
  public void injectFragment(ShopAddressFragment instance) {
    if (instance == null) {
      // Guarding here keeps a null fragment from triggering the provider call at all.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = dataProvider.get();
  }

  public static void injectDataProvider(ShopAddressFragment instance, Provider<RemoteRepository> dataProvider) {
    instance.apiService = dataProvider.get();
  }
}
