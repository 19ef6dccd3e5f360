/*
 * Serves the module's view as a factory, calling the module's provider method again on every
 * get(). If that method returns null, checkNotNull throws a NullPointerException with the message
 * below, so a null view never reaches the presenter.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageConversationViewFactory implements Factory<MessageConversationContract.View> {
  private final MessageConversationPresenterModule module;

  public MessageConversationViewFactory(MessageConversationPresenterModule module) {
    this.module = module;
  }

  public static Factory<MessageConversationContract.View> create(MessageConversationPresenterModule module) {
    return new MessageConversationViewFactory(module);
  }

  @Override
  public MessageConversationContract.View get() {
    return Preconditions.checkNotNull(module.provideMessageConversationView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
