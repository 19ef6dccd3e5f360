/*
 * Supplies MineSourceProviderFactory objects: get takes the Application from its provider,
 * constructs the store with it, runs the members injector on the result and returns it. create is
 * a static shorthand for the constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MineSourceProviderFactory_Factory implements Factory<MineSourceProviderFactory> {
  private final MembersInjector<MineSourceProviderFactory> membersInjector;
  private final Provider<Application> applicationProvider;

  public MineSourceProviderFactory_Factory(MembersInjector<MineSourceProviderFactory> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MineSourceProviderFactory get() {
    // Because the constructor fetches its DAO from the database session, that lookup happens
    // inside this call, before the members injector runs.
    return MembersInjectors.injectMembers(membersInjector, new MineSourceProviderFactory(applicationProvider.get()));
  }

  public static Factory<MineSourceProviderFactory> create(MembersInjector<MineSourceProviderFactory> membersInjector, Provider<Application> applicationProvider) {
    return new MineSourceProviderFactory_Factory(membersInjector, applicationProvider);
  }
}
