/*
 * Produces UserInfoRepository instances. get() asks its providers for a RemoteServiceManager and
 * an Application and constructs a new repository with them. It then runs the members injector on
 * that repository, so its injected fields are filled before anyone receives it. Nothing is cached
 * here, so every get() yields a fresh repository.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoRepository_Factory implements Factory<UserInfoRepository> {
  private final MembersInjector<UserInfoRepository> membersInjector;
  private final Provider<RemoteServiceManager> serviceManagerProvider;
  private final Provider<Application> applicationProvider;

  public UserInfoRepository_Factory(MembersInjector<UserInfoRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider, Provider<Application> applicationProvider) {
    // These asserts act only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserInfoRepository get() {
    return MembersInjectors.injectMembers(membersInjector, new UserInfoRepository(serviceManagerProvider.get(), applicationProvider.get()));
  }

  public static Factory<UserInfoRepository> create(MembersInjector<UserInfoRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider, Provider<Application> applicationProvider) {
    return new UserInfoRepository_Factory(membersInjector, serviceManagerProvider, applicationProvider);
  }
}
