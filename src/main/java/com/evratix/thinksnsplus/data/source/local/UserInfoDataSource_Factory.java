/*
 * Creates UserInfoDataSource objects on demand. get reads the Application from its provider,
 * passes it to the constructor, runs the members injector on the new object and returns it. Both
 * providers are set once, and create is a static shorthand for the constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoDataSource_Factory implements Factory<UserInfoDataSource> {
  private final MembersInjector<UserInfoDataSource> membersInjector;
  private final Provider<Application> applicationProvider;

  public UserInfoDataSource_Factory(MembersInjector<UserInfoDataSource> membersInjector, Provider<Application> applicationProvider) {
    // These checks run only with Java assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserInfoDataSource get() {
    return MembersInjectors.injectMembers(membersInjector, new UserInfoDataSource(applicationProvider.get()));
  }

  public static Factory<UserInfoDataSource> create(MembersInjector<UserInfoDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new UserInfoDataSource_Factory(membersInjector, applicationProvider);
  }
}
