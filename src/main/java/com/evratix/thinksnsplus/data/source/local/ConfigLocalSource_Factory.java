/*
 * Builds ConfigLocalSource objects: get() constructs one from the application, after which the
 * members injector fills its public cache field with a DraftLocalFactory, and the finished object
 * is returned.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConfigLocalSource_Factory implements Factory<ConfigLocalSource> {
  private final MembersInjector<ConfigLocalSource> membersInjector;
  private final Provider<Application> applicationProvider;

  public ConfigLocalSource_Factory(MembersInjector<ConfigLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // The asserts take effect only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConfigLocalSource get() {
    // Inside the ConfigLocalSource constructor the cache field is still null, because injection
    // runs only after construction.
    return MembersInjectors.injectMembers(membersInjector, new ConfigLocalSource(applicationProvider.get()));
  }

  public static Factory<ConfigLocalSource> create(MembersInjector<ConfigLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new ConfigLocalSource_Factory(membersInjector, applicationProvider);
  }
}
