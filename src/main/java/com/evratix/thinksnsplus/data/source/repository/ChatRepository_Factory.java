/*
 * Produces ChatRepository objects: get() fetches a RemoteServiceManager, whose info client the
 * constructor keeps. It then hands the instance to the members injector for its user, local and
 * application fields.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final MembersInjector<ChatRepository> membersInjector;
  private final Provider<RemoteServiceManager> serviceManagerProvider;

  public ChatRepository_Factory(MembersInjector<ChatRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  /**
   * Every call constructs and injects a separate repository; the order matters because the
   * injected fields are null until injection finishes.
   */
  @Override
  public ChatRepository get() {
    return MembersInjectors.injectMembers(membersInjector, new ChatRepository(serviceManagerProvider.get()));
  }

  public static Factory<ChatRepository> create(MembersInjector<ChatRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    return new ChatRepository_Factory(membersInjector, serviceManagerProvider);
  }
}
