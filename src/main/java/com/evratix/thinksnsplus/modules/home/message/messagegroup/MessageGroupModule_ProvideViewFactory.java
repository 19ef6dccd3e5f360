/*
 * Adapts MessageGroupModule.provideView() into a Factory that the presenter factory can ask for
 * the view. Each get() calls the module again and turns a null result into a NullPointerException
 * with a fixed message.
 */
package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageGroupModule_ProvideViewFactory
    implements Factory<MessageGroupContract.View> {
  private final MessageGroupModule module;

  public MessageGroupModule_ProvideViewFactory(MessageGroupModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageGroupContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageGroupContract.View> create(MessageGroupModule module) {
    return new MessageGroupModule_ProvideViewFactory(module);
  }
}
