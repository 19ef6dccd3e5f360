/*
 * Produces CommentDataSource2 objects for the injection graph: get() builds a fresh one from the
 * provided application and returns it once the members injector has run over it, keeping nothing
 * between calls.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentDataSource2_Factory implements Factory<CommentDataSource2> {
  private final MembersInjector<CommentDataSource2> membersInjector;
  private final Provider<Application> applicationProvider;

  public CommentDataSource2_Factory(MembersInjector<CommentDataSource2> membersInjector, Provider<Application> applicationProvider) {
    // These asserts act only when assertions are enabled; otherwise null arguments pass through to
    // the fields.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommentDataSource2 get() {
    return MembersInjectors.injectMembers(membersInjector, new CommentDataSource2(applicationProvider.get()));
  }

  /**
   * This static method wraps the constructor and hands back the Factory interface type.
   */
  public static Factory<CommentDataSource2> create(MembersInjector<CommentDataSource2> membersInjector, Provider<Application> applicationProvider) {
    return new CommentDataSource2_Factory(membersInjector, applicationProvider);
  }
}
