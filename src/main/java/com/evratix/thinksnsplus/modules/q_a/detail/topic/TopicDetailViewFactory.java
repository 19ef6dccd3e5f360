/*
 * Supplies the TopicDetailContract.View from a TopicDetailModule, asking the module again on every
 * get.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.topic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicDetailViewFactory implements Factory<TopicDetailContract.View> {
  private final TopicDetailModule module;

  public TopicDetailViewFactory(TopicDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TopicDetailContract.View get() {
    // If the module's view() returns null, get throws a NullPointerException with this message
    // instead of returning null.
    return Preconditions.checkNotNull(
        module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopicDetailContract.View> create(TopicDetailModule module) {
    return new TopicDetailViewFactory(module);
  }
}
