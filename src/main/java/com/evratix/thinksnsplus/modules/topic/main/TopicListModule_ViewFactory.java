/*
 * Supplies the topic-list view from a TopicListModule, asking the module again on each get call.
 */
package com.evratix.thinksnsplus.modules.topic.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicListModule_ViewFactory implements Factory<TopicListContract.View> {
  private final TopicListModule module;

  public TopicListModule_ViewFactory(TopicListModule module) {
    this.module = module;
  }

  @Override
  public TopicListContract.View get() {
    // A null view makes this throw with the message shown instead of returning null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopicListContract.View> create(TopicListModule module) {
    return new TopicListModule_ViewFactory(module);
  }
}
