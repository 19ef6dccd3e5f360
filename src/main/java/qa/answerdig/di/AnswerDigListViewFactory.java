/*
 * Supplies the contract view from AnswerDigListPresenterModule as a Dagger factory; get() rejects
 * a null view, while the static provideView returns whatever the module holds without a check.
 */
package qa.answerdig.di;

import com.evratix.thinksnsplus.modules.q_a.detail.answer.dig_list.AnswerDigListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnswerDigListViewFactory implements Factory<AnswerDigListContract.View> {
  private final AnswerDigListPresenterModule module;

  public AnswerDigListViewFactory(AnswerDigListPresenterModule module) {
    this.module = module;
  }

  public static Factory<AnswerDigListContract.View> create(
      AnswerDigListPresenterModule module) {
    return new AnswerDigListViewFactory(module);
  }

  public static AnswerDigListContract.View provideView(AnswerDigListPresenterModule instance) {
    return instance.provideView();
  }

  @Override
  public AnswerDigListContract.View get() {
    // A module built with a null view fails here with a NullPointerException carrying this message
    // whenever the view is requested.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
