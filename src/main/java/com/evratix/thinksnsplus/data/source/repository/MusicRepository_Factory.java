/*
 * Builds MusicRepository objects: the constructor receives a RemoteServiceManager from the
 * provider, then the members injector sets the three @Inject fields before the object is returned.
 * Nothing is cached between calls, so each get() yields a new instance.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MusicRepository_Factory implements Factory<MusicRepository> {
  private final MembersInjector<MusicRepository> membersInjector;
  private final Provider<RemoteServiceManager> serviceManagerProvider;

  /**
   * The asserts run only with assertions enabled; otherwise a null argument surfaces as a
   * NullPointerException at get().
   */
  public MusicRepository_Factory(MembersInjector<MusicRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public MusicRepository get() {
    return MembersInjectors.injectMembers(membersInjector, new MusicRepository(serviceManagerProvider.get()));
  }

  public static Factory<MusicRepository> create(MembersInjector<MusicRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    return new MusicRepository_Factory(membersInjector, serviceManagerProvider);
  }
}
