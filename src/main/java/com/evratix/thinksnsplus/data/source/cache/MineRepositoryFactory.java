/*
 * Creates MineSourceFactory objects for dependency injection, building a new one for each request
 * from the provider's Application and then applying the members injector to it. get returns the
 * same object newInstance builds, typed as Object, and create wraps the constructor for callers
 * that want a Factory<MineSourceFactory>.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MineRepositoryFactory implements Factory {
  private final MembersInjector<MineSourceFactory> membersInjector;

  private final Provider<Application> applicationProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public MineRepositoryFactory(MembersInjector<MineSourceFactory> membersInjector, Provider<Application> applicationProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // only when newInstance calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public MineSourceFactory newInstance() {
    return MembersInjectors.injectMembers(membersInjector, new MineSourceFactory(applicationProvider.get()));
  }

  public static Factory<MineSourceFactory> create(MembersInjector<MineSourceFactory> membersInjector, Provider<Application> applicationProvider) {
    return new MineRepositoryFactory(membersInjector, applicationProvider);
  }
}
