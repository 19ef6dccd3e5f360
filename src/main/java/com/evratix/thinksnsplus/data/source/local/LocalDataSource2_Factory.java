/*
 * Supplies LocalDataSource2 objects: each get call constructs a new one from the Application the
 * provider returns, which creates its user DAO in that constructor, then runs the members injector
 * on it and returns the same object. create wraps the constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocalDataSource2_Factory implements Factory<LocalDataSource2> {
  private final MembersInjector<LocalDataSource2> membersInjector;
  private final Provider<Application> applicationProvider;

  public LocalDataSource2_Factory(MembersInjector<LocalDataSource2> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalDataSource2 get() {
    // Nothing is cached here, so two get calls give two sources, each with its own DAO object.
    return MembersInjectors.injectMembers(membersInjector, new LocalDataSource2(applicationProvider.get()));
  }

  public static Factory<LocalDataSource2> create(MembersInjector<LocalDataSource2> membersInjector, Provider<Application> applicationProvider) {
    return new LocalDataSource2_Factory(membersInjector, applicationProvider);
  }
}
