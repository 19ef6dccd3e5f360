/*
 * Creates AlbumRepoProvider objects when asked: get() constructs one from the application its
 * provider yields, then runs the members injector over it and returns that same instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AlbumRepoProvider_Factory implements Factory<AlbumRepoProvider> {
  private final MembersInjector<AlbumRepoProvider> membersInjector;
  private final Provider<Application> applicationProvider;

  public AlbumRepoProvider_Factory(MembersInjector<AlbumRepoProvider> membersInjector, Provider<Application> applicationProvider) {
    // This null check is skipped unless assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AlbumRepoProvider get() {
    // Members injection follows construction, so any injected fields stay unset while the
    // constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new AlbumRepoProvider(applicationProvider.get()));
  }

  public static Factory<AlbumRepoProvider> create(MembersInjector<AlbumRepoProvider> membersInjector, Provider<Application> applicationProvider) {
    return new AlbumRepoProvider_Factory(membersInjector, applicationProvider);
  }
}
