/*
 * Dagger members injector for SoftDetailFragment2 that fills two fields: shopApi from the
 * RemoteRepository provider and messageRepository from the PayRepository provider. injectMembers
 * routes to injectFragment, which sets both, shopApi first. Each of the two static helpers sets
 * only its own field, for callers that hold their own provider.
 */
package com.renvenix.diagnose.activity.shop;

import com.renvenix.data.api2.RemoteRepository;
import com.evratix.thinksnsplus.data.source.PayRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SoftDetailFragment2Injector implements MembersInjector<SoftDetailFragment2> {
  /**
   * Fixed at true, so neither null check in the constructor ever throws.
   */
  private static final boolean assertionsDisabled = true;

  private final Provider<RemoteRepository> dataProvider;

  private final Provider<PayRepository> tsDataProvider;

  @Override public void injectMembers(SoftDetailFragment2 instance) {
    injectFragment(instance);
  }

  public SoftDetailFragment2Injector(Provider<RemoteRepository> dataProvider,
      Provider<PayRepository> tsDataProvider) {
    if (!assertionsDisabled && dataProvider == null) {
      throw new AssertionError();
    }
    this.dataProvider = dataProvider;
    if (!assertionsDisabled && tsDataProvider == null) {
      throw new AssertionError();
    }
    this.tsDataProvider = tsDataProvider;
  }

  public static MembersInjector<SoftDetailFragment2> create(Provider<RemoteRepository> dataProvider,
      Provider<PayRepository> tsDataProvider) {
    return new SoftDetailFragment2Injector(dataProvider, tsDataProvider);
  }

  
  public void injectFragment(SoftDetailFragment2 instance) {
    if (instance == null) {
      // A null fragment fails here before either provider is asked for an instance.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.shopApi = dataProvider.get();
    // Set after shopApi; if the first provider throws, this field stays unset.
    instance.messageRepository = tsDataProvider.get();
  }

  public static void injectDataProvider(SoftDetailFragment2 instance,
      Provider<RemoteRepository> dataProvider) {
    instance.shopApi = dataProvider.get();
  }

  public static void injectTsDataProvider(SoftDetailFragment2 instance,
      Provider<PayRepository> tsDataProvider) {
    instance.messageRepository = tsDataProvider.get();
  }
}
