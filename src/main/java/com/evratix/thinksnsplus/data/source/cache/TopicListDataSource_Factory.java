/*
 * Builds TopicListDataSource objects for injection: get() asks the provider for the application,
 * constructs a new store from it and passes that store through the members injector before
 * returning it.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TopicListDataSource_Factory implements Factory<TopicListDataSource> {
  private final MembersInjector<TopicListDataSource> membersInjector;
  private final Provider<Application> applicationProvider;

  public TopicListDataSource_Factory(MembersInjector<TopicListDataSource> membersInjector, Provider<Application> applicationProvider) {
    // The assert checks run only when Java assertions are enabled, so otherwise a null provider is
    // stored and is first noticed when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TopicListDataSource get() {
    // Each call makes a new store, and its constructor opens the shared database session if none
    // is open.
    return MembersInjectors.injectMembers(membersInjector, new TopicListDataSource(applicationProvider.get()));
  }

  public static Factory<TopicListDataSource> create(MembersInjector<TopicListDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new TopicListDataSource_Factory(membersInjector, applicationProvider);
  }
}
