/*
 * Turns an application provider into BadgeLocalSource objects: get() constructs one, lets the
 * members injector fill it and returns it, creating a separate object on each call.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BadgeLocalSource_Factory implements Factory<BadgeLocalSource> {
  private final MembersInjector<BadgeLocalSource> membersInjector;
  private final Provider<Application> applicationProvider;

  public BadgeLocalSource_Factory(MembersInjector<BadgeLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // These guards run only with assertions enabled, so a null provider can slip through and fail
    // later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BadgeLocalSource get() {
    return MembersInjectors.injectMembers(membersInjector, new BadgeLocalSource(applicationProvider.get()));
  }

  /**
   * This is a static shortcut for the constructor that exposes only the Factory type.
   */
  public static Factory<BadgeLocalSource> create(MembersInjector<BadgeLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new BadgeLocalSource_Factory(membersInjector, applicationProvider);
  }
}
