/*
 * Supplies PermissionRepository instances by passing a RemoteServiceManager from the provider to
 * the constructor; PermissionRepository has no @Inject fields, so no members injector is involved.
 * A new instance is made on each get().
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionRepository_Factory implements Factory<PermissionRepository> {
  private final Provider<RemoteServiceManager> serviceManagerProvider;

  public PermissionRepository_Factory(Provider<RemoteServiceManager> serviceManagerProvider) {
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public PermissionRepository get() {
    return new PermissionRepository(serviceManagerProvider.get());
  }

  public static Factory<PermissionRepository> create(Provider<RemoteServiceManager> serviceManagerProvider) {
    return new PermissionRepository_Factory(serviceManagerProvider);
  }
}
