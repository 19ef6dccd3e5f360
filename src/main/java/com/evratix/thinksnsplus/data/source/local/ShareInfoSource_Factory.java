/*
 * Builds ShareInfoSource in two steps: the constructor receives the Application, then the members
 * injector fills the favorites field. An object from get is complete only after both.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShareInfoSource_Factory implements Factory<ShareInfoSource> {
  private final MembersInjector<ShareInfoSource> membersInjector;
  private final Provider<Application> applicationProvider;

  public ShareInfoSource_Factory(MembersInjector<ShareInfoSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShareInfoSource get() {
    // Skipping injectMembers here would leave favorites null, since the constructor does not set
    // it.
    return MembersInjectors.injectMembers(membersInjector, new ShareInfoSource(applicationProvider.get()));
  }

  public static Factory<ShareInfoSource> create(MembersInjector<ShareInfoSource> membersInjector, Provider<Application> applicationProvider) {
    return new ShareInfoSource_Factory(membersInjector, applicationProvider);
  }
}
