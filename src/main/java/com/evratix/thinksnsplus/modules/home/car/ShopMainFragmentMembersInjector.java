/*
 * Dagger members injector that sets a ShopMainFragment's shopRepository field from a
 * RemoteRepository provider. create builds it, injectMembers hands off to injectFragment, and the
 * provider's get is called once per injection.
 */
package com.evratix.thinksnsplus.modules.home.car;

import com.renvenix.data.api2.RemoteRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopMainFragmentMembersInjector implements MembersInjector<ShopMainFragment> {
  /**
   * Because this is true, the constructor's null check on the provider can never throw.
   */
  private static final boolean ASSERTIONS_OFF = true;

  private final Provider<RemoteRepository> repositoryProvider;

  public ShopMainFragmentMembersInjector(Provider<RemoteRepository> repositoryProvider) {
    if (!ASSERTIONS_OFF && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ShopMainFragment> create(Provider<RemoteRepository> repositoryProvider) {
    return new ShopMainFragmentMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ShopMainFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(ShopMainFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.shopRepository = repositoryProvider.get();
  }

  /**
   * Unlike injectFragment, this has no explicit null check, so a null instance fails on the field
   * write instead.
   */
  public static void injectFromProvider(ShopMainFragment instance, Provider<RemoteRepository> repositoryProvider) {
    instance.shopRepository = repositoryProvider.get();
  }
}
