/*
 * Supplies FavoriteLocalSource objects to Dagger: get takes the Application from its provider,
 * constructs a new source with it, runs the members injector on that object and returns it. Both
 * providers are fixed once at construction, and create is a static shorthand for the constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FavoriteLocalSource_Factory implements Factory<FavoriteLocalSource> {
  private final MembersInjector<FavoriteLocalSource> membersInjector;
  private final Provider<Application> applicationProvider;

  public FavoriteLocalSource_Factory(MembersInjector<FavoriteLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FavoriteLocalSource get() {
    return MembersInjectors.injectMembers(membersInjector, new FavoriteLocalSource(applicationProvider.get()));
  }

  public static Factory<FavoriteLocalSource> create(MembersInjector<FavoriteLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new FavoriteLocalSource_Factory(membersInjector, applicationProvider);
  }
}
