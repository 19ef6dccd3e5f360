/*
 * Hands out BadgeLocalFactory objects: the factory keeps the application provider and the members
 * injector it was given, and get() uses both to build and finish each new instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BadgeLocalFactory_Factory implements Factory<BadgeLocalFactory> {
  private final MembersInjector<BadgeLocalFactory> membersInjector;
  private final Provider<Application> applicationProvider;

  public BadgeLocalFactory_Factory(MembersInjector<BadgeLocalFactory> membersInjector, Provider<Application> applicationProvider) {
    // The asserts only guard the arguments when assertions are enabled; otherwise a null is
    // accepted here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BadgeLocalFactory get() {
    // A new object comes back from every call, since the factory keeps no instance.
    return MembersInjectors.injectMembers(membersInjector, new BadgeLocalFactory(applicationProvider.get()));
  }

  public static Factory<BadgeLocalFactory> create(MembersInjector<BadgeLocalFactory> membersInjector, Provider<Application> applicationProvider) {
    return new BadgeLocalFactory_Factory(membersInjector, applicationProvider);
  }
}
