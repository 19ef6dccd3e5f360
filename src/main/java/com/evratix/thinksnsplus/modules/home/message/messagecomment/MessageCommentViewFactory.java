/*
 * Dagger factory for the comment screen's view; each get returns what the module was constructed
 * with.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageCommentViewFactory implements Factory<MessageCommentContract.View> {
  private final MessageCommentPresenterModule module;

  public MessageCommentViewFactory(MessageCommentPresenterModule module) {
    this.module = module;
  }

  public static Factory<MessageCommentContract.View> create(MessageCommentPresenterModule module) {
    return new MessageCommentViewFactory(module);
  }

  @Override public MessageCommentContract.View get() {
    // A null view throws NullPointerException here with this message, so the failure shows at
    // lookup rather than later.
    return Preconditions.checkNotNull(module.provideMessageCommentView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
