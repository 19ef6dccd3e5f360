/*
 * Makes CacheDataSource objects lazily: nothing is built when the factory is created, and each
 * get() builds a new one from the provided application, then passes it through the members
 * injector.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CacheDataSource_Factory implements Factory<CacheDataSource> {
  private final MembersInjector<CacheDataSource> membersInjector;
  private final Provider<Application> applicationProvider;

  public CacheDataSource_Factory(MembersInjector<CacheDataSource> membersInjector, Provider<Application> applicationProvider) {
    // These checks take effect only with assertions enabled; in other runs a null argument is
    // stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CacheDataSource get() {
    // The result is the same instance that was constructed, returned after injection.
    return MembersInjectors.injectMembers(membersInjector, new CacheDataSource(applicationProvider.get()));
  }

  public static Factory<CacheDataSource> create(MembersInjector<CacheDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new CacheDataSource_Factory(membersInjector, applicationProvider);
  }
}
