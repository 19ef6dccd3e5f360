/*
 * Builds a CoverRepository by asking the provider for a RemoteServiceManager and passing it to the
 * constructor, which takes the dynamic client from it.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoverRepository_Factory implements Factory<CoverRepository> {
  private final Provider<RemoteServiceManager> serviceManagerProvider;

  public CoverRepository_Factory(Provider<RemoteServiceManager> serviceManagerProvider) {
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public CoverRepository get() {
    // Each call builds a new repository, and none is cached here.
    return new CoverRepository(serviceManagerProvider.get());
  }

  public static Factory<CoverRepository> create(Provider<RemoteServiceManager> serviceManagerProvider) {
    return new CoverRepository_Factory(serviceManagerProvider);
  }
}
