/*
 * Supplies MessageConversationPresenter instances. Each get() takes the view from its provider,
 * constructs the presenter with it, and then runs the members injector over it. The injected
 * fields are therefore filled before any caller receives the presenter.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageConversationPresenterFactory implements Factory<MessageConversationPresenter> {
  private final MembersInjector<MessageConversationPresenter> membersInjector;
  private final Provider<MessageConversationContract.View> viewProvider;

  public MessageConversationPresenterFactory(MembersInjector<MessageConversationPresenter> membersInjector,
      Provider<MessageConversationContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MessageConversationPresenter get() {
    // The constructor runs first and the field injection second, so the injected repositories are
    // not yet set inside the constructor.
    return MembersInjectors.injectMembers(membersInjector, new MessageConversationPresenter(viewProvider.get()));
  }

  public static Factory<MessageConversationPresenter> create(MembersInjector<MessageConversationPresenter> membersInjector,
      Provider<MessageConversationContract.View> viewProvider) {
    return new MessageConversationPresenterFactory(membersInjector, viewProvider);
  }
}
