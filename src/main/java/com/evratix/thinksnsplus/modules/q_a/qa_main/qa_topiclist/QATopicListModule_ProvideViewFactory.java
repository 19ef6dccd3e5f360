/*
 * Supplies the topic-list view by calling QATopicListModule.provideView(), wrapped as a Dagger
 * Factory so the injector can request it when needed; each get() asks the module again.
 */
package com.evratix.thinksnsplus.modules.q_a.qa_main.qa_topiclist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QATopicListModule_ProvideViewFactory implements Factory<QATopicListConstact.View> {
  private final QATopicListModule module;

  @Override
  public QATopicListConstact.View get() {
    return createInstance();
  }
  public QATopicListModule_ProvideViewFactory(QATopicListModule module) {
    assert module != null;
    this.module = module;
  }

  public QATopicListConstact.View createInstance() {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so a missing view fails here instead of later inside the presenter.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QATopicListConstact.View> create(QATopicListModule module) {
    return new QATopicListModule_ProvideViewFactory(module);
  }
  /** Proxies {@link QATopicListModule#provideView()}. */
  public static QATopicListConstact.View provideView(QATopicListModule instance) {
    // This static path calls the module directly and skips the null check that createInstance
    // applies.
    return instance.provideView();
  }
}
