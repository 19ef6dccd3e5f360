/*
 * Supplies the topic-list view from a QATopicListModule: get() calls provideView() on every
 * request and throws NullPointerException if it returns null. proxyProvideView() calls the module
 * directly without that null check.
 */
package app.qa.topiclist;

import com.evratix.thinksnsplus.modules.q_a.qa_main.qa_topiclist.QATopicListConstact;

import dagger.internal.Preconditions;

public final class QATopicListModule_ProvideViewFactory implements dagger.internal.Factory<QATopicListConstact.View> {
  private final QATopicListModule module;

  public QATopicListModule_ProvideViewFactory(QATopicListModule module) {
    this.module = module;
  }

  @Override
  public QATopicListConstact.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call wraps the given module in a new factory; the module itself is shared, not copied.
   */
  public static dagger.internal.Factory<QATopicListConstact.View> create(QATopicListModule module) {
    return new QATopicListModule_ProvideViewFactory(module);
  }

  /** Proxies {@link QATopicListModule#provideView()}. */
  public static QATopicListConstact.View proxyProvideView(QATopicListModule instance) {
    return instance.provideView();
  }
}
