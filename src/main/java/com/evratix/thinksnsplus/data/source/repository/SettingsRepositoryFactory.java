/*
 * Supplies SettingsRepository objects by passing a RemoteServiceManager from the provider to the
 * constructor, which takes the wallet client from it; this works without an @Inject constructor.
 * Each get() builds a new instance.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final Provider<RemoteServiceManager> serviceManagerProvider;

  public SettingsRepositoryFactory(Provider<RemoteServiceManager> serviceManagerProvider) {
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public SettingsRepository get() {
    return new SettingsRepository(serviceManagerProvider.get());
  }

  public static Factory<SettingsRepository> create(Provider<RemoteServiceManager> serviceManagerProvider) {
    return new SettingsRepositoryFactory(serviceManagerProvider);
  }
}
