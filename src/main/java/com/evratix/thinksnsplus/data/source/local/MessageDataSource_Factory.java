/*
 * Creates MessageDataSource objects for Dagger. Each get call builds a fresh source from the
 * Application its provider gives, runs the members injector on it and returns that object. No
 * instance is kept between calls.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageDataSource_Factory implements Factory<MessageDataSource> {
  private final MembersInjector<MessageDataSource> membersInjector;
  private final Provider<Application> applicationProvider;

  public MessageDataSource_Factory(MembersInjector<MessageDataSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MessageDataSource get() {
    return MembersInjectors.injectMembers(membersInjector, new MessageDataSource(applicationProvider.get()));
  }

  /**
   * Static shorthand for the constructor, taking the same two non-null providers.
   */
  public static Factory<MessageDataSource> create(MembersInjector<MessageDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new MessageDataSource_Factory(membersInjector, applicationProvider);
  }
}
