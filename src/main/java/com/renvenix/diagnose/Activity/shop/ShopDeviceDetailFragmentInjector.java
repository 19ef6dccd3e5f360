/*
 * Injects ShopDeviceDetailFragment's softService from a RemoteRepository provider. create returns
 * a new injector around the provider. injectMembers forwards to injectFragment, which throws for a
 * null fragment and otherwise assigns one provider instance. The static injectDataProvider offers
 * the same assignment for a caller holding its own provider, with no fragment check.
 */
package com.renvenix.diagnose.activity.shop;

import com.renvenix.data.api2.RemoteRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ShopDeviceDetailFragmentInjector implements MembersInjector<ShopDeviceDetailFragment> {
  /**
   * Because this is true, the constructor accepts a null provider without complaint.
   */
  private static final boolean assertionsDisabled = true;

  private final Provider<RemoteRepository> dataProvider;

  @Override public void injectMembers(ShopDeviceDetailFragment instance) {
    injectFragment(instance);
  }

  public ShopDeviceDetailFragmentInjector(Provider<RemoteRepository> dataProvider) {
    if (!assertionsDisabled && dataProvider == null) {
      throw new AssertionError();
    }
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<ShopDeviceDetailFragment> create(Provider<RemoteRepository> dataProvider) {
    return new ShopDeviceDetailFragmentInjector(dataProvider);
  }

  
  public void injectFragment(ShopDeviceDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The repository reaches the fragment only through this field assignment.
    instance.softService = dataProvider.get();
  }

  public static void injectDataProvider(ShopDeviceDetailFragment instance, Provider<RemoteRepository> dataProvider) {
    instance.softService = dataProvider.get();
  }
}
