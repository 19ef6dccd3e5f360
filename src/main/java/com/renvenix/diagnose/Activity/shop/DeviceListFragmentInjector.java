/*
 * Fills a DeviceListFragment's remoteRepository field for Dagger. create wraps a RemoteRepository
 * provider in a new injector, and injectMembers passes the fragment to injectFragment, which asks
 * the provider for an instance and stores it. The static injectDataProvider does the same write
 * with a caller's own provider.
 */
package com.renvenix.diagnose.activity.shop;

import com.renvenix.data.api2.RemoteRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeviceListFragmentInjector implements MembersInjector<DeviceListFragment> {
  /**
   * Fixed at true, so the constructor's null guard never runs and a null provider is stored as
   * given.
   */
  private static final boolean assertionsDisabled = true;

  private final Provider<RemoteRepository> dataProvider;

  @Override public void injectMembers(DeviceListFragment instance) {
    injectFragment(instance);
  }

  public DeviceListFragmentInjector(Provider<RemoteRepository> dataProvider) {
    if (!assertionsDisabled && dataProvider == null) {
      throw new AssertionError();
    }
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<DeviceListFragment> create(Provider<RemoteRepository> dataProvider) {
    return new DeviceListFragmentInjector(dataProvider);
  }

  
  public void injectFragment(DeviceListFragment instance) {
    if (instance == null) {
      // A null fragment is rejected here, before the provider is asked for anything.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.remoteRepository = dataProvider.get();
  }

  public static void injectDataProvider(DeviceListFragment instance, Provider<RemoteRepository> dataProvider) {
    instance.remoteRepository = dataProvider.get();
  }
}
