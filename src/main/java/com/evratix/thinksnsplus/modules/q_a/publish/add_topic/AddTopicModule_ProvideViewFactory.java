/*
 * Dagger factory that yields the AddTopicContract.View by asking AddTopicModule for it again on
 * every get(), with no caching.
 */
package com.evratix.thinksnsplus.modules.q_a.publish.add_topic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddTopicModule_ProvideViewFactory implements Factory<AddTopicContract.View> {

  private final AddTopicModule module1;

  public AddTopicModule_ProvideViewFactory(AddTopicModule module1) {
    assert module1 != null;
    this.module1 = module1;
  }

  @Override
  public AddTopicContract.View get() {
    return provideView();
  }

  public AddTopicContract.View provideView() {
    // A null from the module becomes a NullPointerException carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(module1.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddTopicContract.View> create(AddTopicModule module1) {
    return new AddTopicModule_ProvideViewFactory(module1);
  }
}
