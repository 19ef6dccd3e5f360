/*
 * Supplies ChannelDataSource instances: get() pulls the application from the stored provider,
 * constructs a new store and returns it after the members injector has processed it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChannelDataSource_Factory implements Factory<ChannelDataSource> {
  private final MembersInjector<ChannelDataSource> membersInjector;
  private final Provider<Application> applicationProvider;

  public ChannelDataSource_Factory(MembersInjector<ChannelDataSource> membersInjector, Provider<Application> applicationProvider) {
    // Assertions must be enabled for these null checks to run; otherwise a null would only surface
    // when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChannelDataSource get() {
    return MembersInjectors.injectMembers(membersInjector, new ChannelDataSource(applicationProvider.get()));
  }

  /**
   * This is a static equivalent of the constructor, typed as the Factory interface.
   */
  public static Factory<ChannelDataSource> create(MembersInjector<ChannelDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new ChannelDataSource_Factory(membersInjector, applicationProvider);
  }
}
