/*
 * Produces GroupRepository instances: the constructor gets a RemoteServiceManager from the
 * provider, the members injector then sets the five @Inject fields, and only after that is the
 * object returned. Nothing is cached, so every get() call yields a new repository.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupRepository_Factory implements Factory<GroupRepository> {
  private final MembersInjector<GroupRepository> membersInjector;
  private final Provider<RemoteServiceManager> serviceManagerProvider;

  public GroupRepository_Factory(MembersInjector<GroupRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public GroupRepository get() {
    // The constructor runs before injection, so the injected fields are still null while it runs.
    return MembersInjectors.injectMembers(membersInjector, new GroupRepository(serviceManagerProvider.get()));
  }

  public static Factory<GroupRepository> create(MembersInjector<GroupRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    return new GroupRepository_Factory(membersInjector, serviceManagerProvider);
  }
}
