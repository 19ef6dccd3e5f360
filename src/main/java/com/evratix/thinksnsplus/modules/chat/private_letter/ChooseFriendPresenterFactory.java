/*
 * Builds a ChooseFriendPresenter with constructor injection and then field injection.
 */
package com.evratix.thinksnsplus.modules.chat.private_letter;

import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChooseFriendPresenterFactory implements Factory<ChooseFriendPresenter> {
  private final MembersInjector<ChooseFriendPresenter> membersInjector;
  private final Provider<MessageConversationContract.View> viewProvider;

  public ChooseFriendPresenterFactory(MembersInjector<ChooseFriendPresenter> membersInjector,
      Provider<MessageConversationContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChooseFriendPresenter get() {
    // Each call makes a new presenter around the view the provider gives, then lets the members
    // injector fill the inherited fields before returning it, so callers never see a half-injected
    // presenter.
    return MembersInjectors.injectMembers(membersInjector, new ChooseFriendPresenter(viewProvider.get()));
  }

  /**
   * Static entry point equal to calling the constructor with the same two arguments.
   */
  public static Factory<ChooseFriendPresenter> create(MembersInjector<ChooseFriendPresenter> membersInjector,
      Provider<MessageConversationContract.View> viewProvider) {
    return new ChooseFriendPresenterFactory(membersInjector, viewProvider);
  }
}
