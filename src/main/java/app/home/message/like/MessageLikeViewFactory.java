/*
 * Supplies the MessageLikeContract.View to Dagger by asking the MessageLikeModule it was given.
 * get() turns a null view into a NullPointerException with a message. proxyProvideMessageLikeView
 * returns the module's result without any check.
 */
package app.home.message.like;

import com.evratix.thinksnsplus.modules.home.message.messagelike.MessageLikeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageLikeViewFactory implements Factory<MessageLikeContract.View> {
  private final MessageLikeModule module;

  public MessageLikeViewFactory(MessageLikeModule module) {
    this.module = module;
  }

  public static Factory<MessageLikeContract.View> create(MessageLikeModule module) {
    return new MessageLikeViewFactory(module);
  }

  /**
   * Proxies {@link MessageLikeModule#provideMessageLikeView()}.
   */
  public static MessageLikeContract.View proxyProvideMessageLikeView(MessageLikeModule instance) {
    return instance.provideMessageLikeView();
  }

  @Override public MessageLikeContract.View get() {
    // The view is read from the module again on each get(), so nothing is cached here.
    return Preconditions.checkNotNull(module.provideMessageLikeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
