/*
 * Builds MessageCommentPresenter instances. Each get call asks the view provider for a view,
 * constructs the presenter with it, and then runs the members injector on the new object before
 * returning it. Constructor work therefore happens before any field injection.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageCommentPresenter_Factory implements Factory<MessageCommentPresenter> {
  private final MembersInjector<MessageCommentPresenter> membersInjector;

  private final Provider<MessageCommentContract.View> viewProvider;

  public MessageCommentPresenter_Factory(
      MembersInjector<MessageCommentPresenter> membersInjector, Provider<MessageCommentContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MessageCommentPresenter get() {
    // Every call creates a new presenter and makes a new viewProvider.get() request, so whether
    // views are shared depends on that provider.
    return MembersInjectors.injectMembers(membersInjector, new MessageCommentPresenter(viewProvider.get()));
  }

  public static Factory<MessageCommentPresenter> create(
      MembersInjector<MessageCommentPresenter> membersInjector, Provider<MessageCommentContract.View> viewProvider) {
    return new MessageCommentPresenter_Factory(membersInjector, viewProvider);
  }
}
