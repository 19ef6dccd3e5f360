/*
 * Builds AppRepositoryModule objects for dependency injection. The constructor captures a members
 * injector and an Application provider. newInstance constructs the module around the provider's
 * current Application and then applies the injector to it. get delegates to newInstance, and the
 * static create method wraps the constructor.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for AppRepositoryModule. Each get() returns a new instance, with no scoping or
 * caching here.
 */
public final class GreenDaoCacheFactory implements Factory {
  private final MembersInjector<AppRepositoryModule> membersInjector;
  private final Provider<Application> applicationProvider;

  public GreenDaoCacheFactory(MembersInjector<AppRepositoryModule> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }


  public AppRepositoryModule newInstance() {
    // The Application is read from the provider on each call, not once in the constructor, so each
    // instance gets whatever the provider returns at that time.
    return MembersInjectors.injectMembers(membersInjector, new AppRepositoryModule(applicationProvider.get()));
  }

  public static Factory<AppRepositoryModule> create(MembersInjector<AppRepositoryModule> membersInjector, Provider<Application> applicationProvider) {
    return new GreenDaoCacheFactory(membersInjector, applicationProvider);
  }
}
