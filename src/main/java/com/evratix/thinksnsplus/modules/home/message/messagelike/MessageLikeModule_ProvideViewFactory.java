/*
 * Feeds the Like screen's view from MessageLikeModule into MessageLikePresenter_Factory in the
 * generated component. Each get asks the module again and throws NullPointerException with the
 * fixed message if the module returns null.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelike;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageLikeModule_ProvideViewFactory implements Factory<MessageLikeContract.View> {
  private final MessageLikeModule module;

  public MessageLikeModule_ProvideViewFactory(MessageLikeModule module) {
    this.module = module;
  }

  @Override
  public MessageLikeContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageLikeContract.View> create(MessageLikeModule module) {
    return new MessageLikeModule_ProvideViewFactory(module);
  }
}
