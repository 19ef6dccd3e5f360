/*
 * Supplies the topic-detail view from a TopicDetailModule, asking the module again on each get
 * call.
 */
package com.evratix.thinksnsplus.modules.topic.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicDetailModule_ProvideViewFactory implements Factory<TopicDetailContract.View> {
  private final TopicDetailModule module;

  public TopicDetailModule_ProvideViewFactory(TopicDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TopicDetailContract.View get() {
    // A module whose view is null makes this throw with the message shown rather than return null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopicDetailContract.View> create(TopicDetailModule module) {
    return new TopicDetailModule_ProvideViewFactory(module);
  }
}
