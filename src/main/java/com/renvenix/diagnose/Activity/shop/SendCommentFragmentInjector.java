/*
 * Dagger members injector that sets SendCommentFragment.apiService from a RemoteRepository
 * provider. A caller builds it with create and hands the fragment to injectMembers, which forwards
 * to injectFragment for the null check and assignment. The static injectDataProvider assigns the
 * field from a caller's provider without that check.
 */
package com.renvenix.diagnose.activity.shop;

import com.renvenix.data.api2.RemoteRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SendCommentFragmentInjector implements MembersInjector<SendCommentFragment> {
  /**
   * Always true here, so the constructor never throws AssertionError.
   */
  private static final boolean assertionsDisabled = true;

  private final Provider<RemoteRepository> dataProvider;

  @Override public void injectMembers(SendCommentFragment instance) {
    injectFragment(instance);
  }

  public SendCommentFragmentInjector(Provider<RemoteRepository> dataProvider) {
    if (!assertionsDisabled && dataProvider == null) {
      throw new AssertionError();
    }
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<SendCommentFragment> create(Provider<RemoteRepository> dataProvider) {
    return new SendCommentFragmentInjector(dataProvider);
  }

  
  public void injectFragment(SendCommentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider instance is taken per injection call.
    instance.apiService = dataProvider.get();
  }

  public static void injectDataProvider(SendCommentFragment instance, Provider<RemoteRepository> dataProvider) {
    instance.apiService = dataProvider.get();
  }
}
