/*
 * Fills three fields of a MessageConversationFragment from providers: the presenter, a
 * UserRepository2 and a LocalDataSource2. The component makes one instance through create and
 * calls injectMembers for each fragment. Every call asks each provider again, so any reuse of
 * objects depends on the providers passed in.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageConversationFragmentMembersInjector
    implements MembersInjector<MessageConversationFragment> {
  private final Provider<MessageConversationPresenter> presenterProvider;

  private final Provider<UserRepository2> repositoryProvider;

  private final Provider<LocalDataSource2> sourceProvider;

  /**
   * Always true, so the constructor's null checks are skipped and a null provider is stored as is,
   * failing only when injectMembers calls get on it.
   */
  private static final boolean assertionsOff;
  static {
    assertionsOff = true;
  }

  public MessageConversationFragmentMembersInjector(
      Provider<MessageConversationPresenter> presenterProvider,
      Provider<UserRepository2> repositoryProvider,
      Provider<LocalDataSource2> sourceProvider) {
    if (!assertionsOff && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
    if (!assertionsOff && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
    if (!assertionsOff && sourceProvider == null) {
      throw new AssertionError();
    }
    this.sourceProvider = sourceProvider;
  }

  public static MembersInjector<MessageConversationFragment> create(
      Provider<MessageConversationPresenter> presenterProvider,
      Provider<UserRepository2> repositoryProvider,
      Provider<LocalDataSource2> sourceProvider) {
    return new MessageConversationFragmentMembersInjector(
        presenterProvider, repositoryProvider, sourceProvider);
  }

  @Override
  public void injectMembers(MessageConversationFragment instance) {
    // A null fragment is rejected before any provider is asked, so nothing is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // With the component's DoubleCheck-wrapped provider, repeated injections all receive the same
    // presenter.
    instance.presenter = presenterProvider.get();
    instance.repository = repositoryProvider.get();
    instance.source = sourceProvider.get();
  }
}
