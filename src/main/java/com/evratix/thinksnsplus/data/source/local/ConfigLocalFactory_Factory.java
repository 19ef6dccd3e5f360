/*
 * Hands out ConfigLocalFactory instances: the constructor only stores its two arguments, and each
 * get() turns the application into a new object and runs the members injector over it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConfigLocalFactory_Factory implements Factory<ConfigLocalFactory> {
  private final MembersInjector<ConfigLocalFactory> membersInjector;
  private final Provider<Application> applicationProvider;

  public ConfigLocalFactory_Factory(MembersInjector<ConfigLocalFactory> membersInjector, Provider<Application> applicationProvider) {
    // These null checks run only when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConfigLocalFactory get() {
    // The object is built before injection, so any injected fields are still unset while its
    // constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new ConfigLocalFactory(applicationProvider.get()));
  }

  public static Factory<ConfigLocalFactory> create(MembersInjector<ConfigLocalFactory> membersInjector, Provider<Application> applicationProvider) {
    return new ConfigLocalFactory_Factory(membersInjector, applicationProvider);
  }
}
