/*
 * Supplies the QASearchListContract.View for Dagger by asking QASearchListModule for it and
 * rejecting a null result.
 */
package com.evratix.thinksnsplus.modules.q_a.search.list.qa;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QASearchListViewFactory implements Factory<QASearchListContract.View> {
  private final QASearchListModule module;

  public QASearchListViewFactory(QASearchListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public QASearchListContract.View get() {
    return provideView();
  }

  public QASearchListContract.View provideView() {
    // If module.provideView() returns null, this throws a NullPointerException with this message
    // instead of handing null to dependents.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QASearchListContract.View> create(QASearchListModule module) {
    return new QASearchListViewFactory(module);
  }

  /**
   * Proxies {@link QASearchListModule#provideView()}.
   */
  public static QASearchListContract.View proxyProvideView(QASearchListModule instance) {
    // Calls the module directly, without the null check that provideView performs.
    return instance.provideView();
  }
}
