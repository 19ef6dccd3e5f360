/*
 * Creates MessageDataRepository objects: the constructor takes a RemoteServiceManager from the
 * provider, then the members injector sets the four @Inject fields, and only the filled object is
 * returned. Each get() call builds a new one.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageDataRepository_Factory implements Factory<MessageDataRepository> {
  private final MembersInjector<MessageDataRepository> membersInjector;
  private final Provider<RemoteServiceManager> serviceManagerProvider;

  public MessageDataRepository_Factory(MembersInjector<MessageDataRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public MessageDataRepository get() {
    // MembersInjectors.injectMembers returns the same object it was given, after running the
    // injector on it.
    return MembersInjectors.injectMembers(membersInjector, new MessageDataRepository(serviceManagerProvider.get()));
  }

  public static Factory<MessageDataRepository> create(MembersInjector<MessageDataRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    return new MessageDataRepository_Factory(membersInjector, serviceManagerProvider);
  }
}
