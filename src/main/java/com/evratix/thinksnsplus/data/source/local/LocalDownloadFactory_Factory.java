/*
 * Builds LocalDownloadFactory objects on demand. get reads the Application from its provider,
 * calls the constructor, passes the result through the members injector and returns it. The static
 * create only forwards to the constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocalDownloadFactory_Factory implements Factory<LocalDownloadFactory> {
  private final MembersInjector<LocalDownloadFactory> membersInjector;
  private final Provider<Application> applicationProvider;

  public LocalDownloadFactory_Factory(MembersInjector<LocalDownloadFactory> membersInjector, Provider<Application> applicationProvider) {
    // With assertions off, these checks do nothing, so a null provider is kept and surfaces as a
    // NullPointerException only when get runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalDownloadFactory get() {
    return MembersInjectors.injectMembers(membersInjector, new LocalDownloadFactory(applicationProvider.get()));
  }

  public static Factory<LocalDownloadFactory> create(MembersInjector<LocalDownloadFactory> membersInjector, Provider<Application> applicationProvider) {
    return new LocalDownloadFactory_Factory(membersInjector, applicationProvider);
  }
}
