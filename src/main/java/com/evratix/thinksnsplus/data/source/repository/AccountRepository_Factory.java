/*
 * A Dagger factory that builds a new AccountRepository on every get(), handing it whatever
 * RemoteServiceManager the provider yields at that moment.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<RemoteServiceManager> serviceManagerProvider;

  public AccountRepository_Factory(Provider<RemoteServiceManager> serviceManagerProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails with NullPointerException at the first get().
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public AccountRepository get() {
    return new AccountRepository(serviceManagerProvider.get());
  }

  public static Factory<AccountRepository> create(Provider<RemoteServiceManager> serviceManagerProvider) {
    return new AccountRepository_Factory(serviceManagerProvider);
  }
}
