/*
 * Creates ChatLocalSource objects: the factory stores an application provider and a members
 * injector, and get() combines them to build and finish one new instance per call.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatLocalSource_Factory implements Factory<ChatLocalSource> {
  private final MembersInjector<ChatLocalSource> membersInjector;
  private final Provider<Application> applicationProvider;

  public ChatLocalSource_Factory(MembersInjector<ChatLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // The null checks only run when assertions are enabled, so otherwise a null is kept without
    // complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChatLocalSource get() {
    // Injection runs after the constructor has returned, on the new object.
    return MembersInjectors.injectMembers(membersInjector, new ChatLocalSource(applicationProvider.get()));
  }

  public static Factory<ChatLocalSource> create(MembersInjector<ChatLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new ChatLocalSource_Factory(membersInjector, applicationProvider);
  }
}
