package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for ApplicationDataSource. Each get() returns a new instance, with no scoping or
 * caching here.
 */
public final class GreenDaoCacheFactory implements Factory {
  private final MembersInjector<ApplicationDataSource> membersInjector;
  private final Provider<Application> applicationProvider;

  public GreenDaoCacheFactory(MembersInjector<ApplicationDataSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }


  public ApplicationDataSource newInstance() {
    // The Application is read from the provider on every call. Member injection runs after
    // construction.
    return MembersInjectors.injectMembers(membersInjector, new ApplicationDataSource(applicationProvider.get()));
  }

  public static Factory<ApplicationDataSource> create(MembersInjector<ApplicationDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new GreenDaoCacheFactory(membersInjector, applicationProvider);
  }
}
