/*
 * A Dagger factory that builds a CircleShareDataSource from the Application provider and then runs
 * its members injector on it. Each get call makes a new instance.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CircleShareDataSource_Factory implements Factory<CircleShareDataSource> {
  private final MembersInjector<CircleShareDataSource> membersInjector;
  private final Provider<Application> applicationProvider;

  public CircleShareDataSource_Factory(MembersInjector<CircleShareDataSource> membersInjector, Provider<Application> applicationProvider) {
    // Java asserts run only when assertions are enabled, so without them these checks do nothing.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CircleShareDataSource get() {
    // Constructor injection runs first, then field and method injection through membersInjector,
    // so the instance is complete by the time it is returned.
    return MembersInjectors.injectMembers(membersInjector, new CircleShareDataSource(applicationProvider.get()));
  }

  public static Factory<CircleShareDataSource> create(MembersInjector<CircleShareDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new CircleShareDataSource_Factory(membersInjector, applicationProvider);
  }
}
