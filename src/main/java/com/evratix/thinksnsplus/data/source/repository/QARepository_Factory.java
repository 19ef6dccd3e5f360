/*
 * Builds QARepository objects: the constructor takes the Q&A client from a RemoteServiceManager
 * supplied by the provider, then the members injector sets the four @Inject fields before the
 * object is returned. Every get() builds a new one.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QARepository_Factory implements Factory<QARepository> {
  private final MembersInjector<QARepository> membersInjector;
  private final Provider<RemoteServiceManager> serviceManagerProvider;

  public QARepository_Factory(MembersInjector<QARepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public QARepository get() {
    // Field injection runs after the constructor, so the injected fields cannot be used inside it.
    return MembersInjectors.injectMembers(membersInjector, new QARepository(serviceManagerProvider.get()));
  }

  public static Factory<QARepository> create(MembersInjector<QARepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    return new QARepository_Factory(membersInjector, serviceManagerProvider);
  }
}
