/*
 * Yields a new ChatDataSource on each get(): the store is built from the application that the
 * provider returns, then passed through the members injector before it is handed out.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatDataSource_Factory implements Factory<ChatDataSource> {
  private final MembersInjector<ChatDataSource> membersInjector;
  private final Provider<Application> applicationProvider;

  public ChatDataSource_Factory(MembersInjector<ChatDataSource> membersInjector, Provider<Application> applicationProvider) {
    // These asserts reject null arguments only when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChatDataSource get() {
    // Because the provider is called every time, each store receives whatever application the
    // provider returns at that moment.
    return MembersInjectors.injectMembers(membersInjector, new ChatDataSource(applicationProvider.get()));
  }

  public static Factory<ChatDataSource> create(MembersInjector<ChatDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new ChatDataSource_Factory(membersInjector, applicationProvider);
  }
}
