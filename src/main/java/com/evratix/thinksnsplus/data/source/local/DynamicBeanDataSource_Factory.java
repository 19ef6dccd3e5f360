/*
 * Builds DynamicBeanDataSource objects for injection: get() asks the stored provider for the
 * application, constructs a new source from it and returns that source after the members injector
 * has processed it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicBeanDataSource_Factory implements Factory<DynamicBeanDataSource> {
  private final MembersInjector<DynamicBeanDataSource> membersInjector;
  private final Provider<Application> applicationProvider;

  public DynamicBeanDataSource_Factory(MembersInjector<DynamicBeanDataSource> membersInjector, Provider<Application> applicationProvider) {
    // The null checks run only when assertions are enabled; otherwise a null provider is accepted
    // and fails at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DynamicBeanDataSource get() {
    // Every call creates a separate source rather than reusing an earlier one.
    return MembersInjectors.injectMembers(membersInjector, new DynamicBeanDataSource(applicationProvider.get()));
  }

  public static Factory<DynamicBeanDataSource> create(MembersInjector<DynamicBeanDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new DynamicBeanDataSource_Factory(membersInjector, applicationProvider);
  }
}
