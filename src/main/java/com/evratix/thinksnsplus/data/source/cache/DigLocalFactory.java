/*
 * Supplies LocalDataSource objects for dependency injection. Each call builds a fresh instance
 * from the Application the provider returns at that moment, then runs the members injector on it
 * before handing it back. The get method simply delegates to newInstance, and the static create
 * method is a shorthand for the constructor.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.LocalDataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DigLocalFactory implements Factory {
  private final MembersInjector<LocalDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public DigLocalFactory(MembersInjector<LocalDataSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public LocalDataSource newInstance() {
    // Construction happens before injection, so members set by the injector are still unset while
    // the LocalDataSource constructor runs; injectMembers returns the same object it was given.
    return MembersInjectors.injectMembers(membersInjector, new LocalDataSource(applicationProvider.get()));
  }

  public static Factory<LocalDataSource> create(MembersInjector<LocalDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new DigLocalFactory(membersInjector, applicationProvider);
  }
}
