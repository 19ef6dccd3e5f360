/*
 * Produces DeviceDataSourceModule objects lazily: creating the factory builds nothing, and every
 * get() makes a fresh instance from the provided application and passes it through the members
 * injector.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeviceDataSourceModule_Factory implements Factory<DeviceDataSourceModule> {
  private final MembersInjector<DeviceDataSourceModule> membersInjector;
  private final Provider<Application> applicationProvider;

  public DeviceDataSourceModule_Factory(MembersInjector<DeviceDataSourceModule> membersInjector, Provider<Application> applicationProvider) {
    // The null guards only apply when assertions are enabled; in a normal run a null would be
    // stored and fail later.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceDataSourceModule get() {
    return MembersInjectors.injectMembers(membersInjector, new DeviceDataSourceModule(applicationProvider.get()));
  }

  /**
   * This static shortcut calls the constructor and returns the Factory interface type.
   */
  public static Factory<DeviceDataSourceModule> create(MembersInjector<DeviceDataSourceModule> membersInjector, Provider<Application> applicationProvider) {
    return new DeviceDataSourceModule_Factory(membersInjector, applicationProvider);
  }
}
