/*
 * Builds CommentRepoProvider objects on request: each get() asks the stored provider for the
 * application, constructs a new instance with it and returns that instance after members
 * injection.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentRepoProvider_Factory implements Factory<CommentRepoProvider> {
  private final MembersInjector<CommentRepoProvider> membersInjector;
  private final Provider<Application> applicationProvider;

  public CommentRepoProvider_Factory(MembersInjector<CommentRepoProvider> membersInjector, Provider<Application> applicationProvider) {
    // The checks here depend on assertions being enabled; without them a null is only detected
    // once get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommentRepoProvider get() {
    // Repeated calls give separate objects, since the factory keeps none.
    return MembersInjectors.injectMembers(membersInjector, new CommentRepoProvider(applicationProvider.get()));
  }

  public static Factory<CommentRepoProvider> create(MembersInjector<CommentRepoProvider> membersInjector, Provider<Application> applicationProvider) {
    return new CommentRepoProvider_Factory(membersInjector, applicationProvider);
  }
}
