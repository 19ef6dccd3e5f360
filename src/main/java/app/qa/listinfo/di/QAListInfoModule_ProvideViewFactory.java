/*
 * Adapts QAListInfoModule.provideView to Dagger's Factory interface, so a component can request
 * the list-info view like any other dependency.
 */
package app.qa.listinfo.di;

import com.evratix.thinksnsplus.modules.q_a.qa_main.qa_listinfo.QA_ListInfoConstact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QAListInfoModule_ProvideViewFactory implements Factory<QA_ListInfoConstact.View> {
  private final QAListInfoModule module;

  public QAListInfoModule_ProvideViewFactory(QAListInfoModule module) {
    this.module = module;
  }

  @Override
  public QA_ListInfoConstact.View get() {
    // A null view from the module becomes a NullPointerException carrying this message, instead of
    // being passed on.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QA_ListInfoConstact.View> create(QAListInfoModule module) {
    return new QAListInfoModule_ProvideViewFactory(module);
  }

  /**
   * Calls the module directly, with no null check.
   */
  public static QA_ListInfoConstact.View proxyProvideView(QAListInfoModule instance) {
    return instance.provideView();
  }
}
