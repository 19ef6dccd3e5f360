/*
 * Builds BusinessDataSource objects for injection: the constructor only stores its two arguments,
 * and get() does the work of making a fresh store from the application and running members
 * injection on it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BusinessDataSource_Factory implements Factory<BusinessDataSource> {
  private final MembersInjector<BusinessDataSource> membersInjector;
  private final Provider<Application> applicationProvider;

  public BusinessDataSource_Factory(MembersInjector<BusinessDataSource> membersInjector, Provider<Application> applicationProvider) {
    // The assert lines are checked only when assertions are enabled, so without them a null is
    // kept silently.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BusinessDataSource get() {
    // No instance is cached, so each caller gets its own store object.
    return MembersInjectors.injectMembers(membersInjector, new BusinessDataSource(applicationProvider.get()));
  }

  public static Factory<BusinessDataSource> create(MembersInjector<BusinessDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new BusinessDataSource_Factory(membersInjector, applicationProvider);
  }
}
