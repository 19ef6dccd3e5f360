/*
 * Adapts MessageModule.provideView() to a Factory so the component can request the view through a
 * provider.
 */
package com.evratix.thinksnsplus.modules.home.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideViewFactory implements Factory<MessageContract.View> {
  private final MessageModule module;

  public MessageModule_ProvideViewFactory(MessageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageContract.View get() {
    // A module built with a null view fails here, on get(), rather than when the module is
    // constructed.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageContract.View> create(MessageModule module) {
    return new MessageModule_ProvideViewFactory(module);
  }

  /**
   * Calls provideView directly, without the null check that get() applies.
   */
  public static MessageContract.View proxyProvideView(MessageModule instance) {
    return instance.provideView();
  }
}
