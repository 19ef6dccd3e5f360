/*
 * Makes DraftLocalFactory objects, the same type that is injected into ConfigLocalSource's cache
 * field, by constructing one from the application and passing it through members injection on each
 * get().
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DraftLocalFactory_Factory implements Factory<DraftLocalFactory> {
  private final MembersInjector<DraftLocalFactory> membersInjector;
  private final Provider<Application> applicationProvider;

  public DraftLocalFactory_Factory(MembersInjector<DraftLocalFactory> membersInjector, Provider<Application> applicationProvider) {
    // These asserts catch null arguments only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DraftLocalFactory get() {
    // Nothing is cached, so every consumer gets its own instance.
    return MembersInjectors.injectMembers(membersInjector, new DraftLocalFactory(applicationProvider.get()));
  }

  public static Factory<DraftLocalFactory> create(MembersInjector<DraftLocalFactory> membersInjector, Provider<Application> applicationProvider) {
    return new DraftLocalFactory_Factory(membersInjector, applicationProvider);
  }
}
