/*
 * Supplies the answer details view by asking the presenter module on every get, refusing a null.
 */
package app.qa.answer.detail.dagger;

import com.evratix.thinksnsplus.modules.q_a.detail.answer.AnswerDetailsConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnswerViewFactory implements Factory<AnswerDetailsConstract.View> {
  private final AnswerDetailsPresenterModule module;

  public AnswerViewFactory(AnswerDetailsPresenterModule module) {

    this.module = module;
  }

  @Override
  public AnswerDetailsConstract.View get() {
    // A null from the module throws NullPointerException with this message, so the presenter
    // factory never receives a null view; no result is cached.
    return Preconditions.checkNotNull(module.provideAnswerDetailsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create does not check the module; a null one only fails when get is called.
   */
  public static Factory<AnswerDetailsConstract.View> create(AnswerDetailsPresenterModule module) {
    return new AnswerViewFactory(module);
  }

  /**
   * Proxies {@link AnswerDetailsPresenterModule#provideAnswerDetailsView()}.
   */
  public static AnswerDetailsConstract.View provideView(AnswerDetailsPresenterModule instance) {    return instance.provideAnswerDetailsView();
  }
}
