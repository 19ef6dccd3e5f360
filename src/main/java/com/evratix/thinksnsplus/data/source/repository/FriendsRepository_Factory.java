/*
 * Builds a FriendsRepository by calling its constructor with a RemoteServiceManager from the
 * provider, then handing the new object to the members injector so its three @Inject fields are
 * filled before it is returned. A new object is built on every get().
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FriendsRepository_Factory implements Factory<FriendsRepository> {
  private final MembersInjector<FriendsRepository> membersInjector;
  private final Provider<RemoteServiceManager> serviceManagerProvider;

  /**
   * Both checks are assert statements, so they run only with assertions enabled; otherwise a null
   * argument is kept and fails later at get().
   */
  public FriendsRepository_Factory(MembersInjector<FriendsRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public FriendsRepository get() {
    return MembersInjectors.injectMembers(membersInjector, new FriendsRepository(serviceManagerProvider.get()));
  }

  public static Factory<FriendsRepository> create(MembersInjector<FriendsRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    return new FriendsRepository_Factory(membersInjector, serviceManagerProvider);
  }
}
