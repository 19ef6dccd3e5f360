/*
 * Supplies the at screen's view from MessageAtModule, asking the module again on every get.
 */
package com.evratix.thinksnsplus.modules.home.message.messageat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageAtModule_ProvideViewFactory implements Factory<MessageAtContract.View> {
  private final MessageAtModule module;

  public MessageAtModule_ProvideViewFactory(MessageAtModule module) {
    this.module = module;
  }

  @Override
  public MessageAtContract.View get() {
    // A null view from the module throws NullPointerException with this message at the first
    // lookup.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageAtContract.View> create(MessageAtModule module) {
    return new MessageAtModule_ProvideViewFactory(module);
  }
}
