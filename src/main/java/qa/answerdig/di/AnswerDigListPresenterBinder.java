/*
 * Builds a new AnswerDigListPresenter on each get(). The view from rootViewProvider goes into the
 * constructor, and the members injector then fills the remaining fields before the presenter is
 * returned; create just wraps the two arguments.
 */
package qa.answerdig.di;

import com.evratix.thinksnsplus.modules.q_a.detail.answer.dig_list.AnswerDigListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnswerDigListPresenterBinder implements Factory<AnswerDigListPresenter> {
  private final MembersInjector<AnswerDigListPresenter> membersInjector;

  private final Provider<AnswerDigListContract.View> rootViewProvider;

  public AnswerDigListPresenterBinder(
      MembersInjector<AnswerDigListPresenter> answerDigListPresenterMembersInjector, Provider<AnswerDigListContract.View> rootViewProvider) {
    this.membersInjector = answerDigListPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  public static Factory<AnswerDigListPresenter> create(
      MembersInjector<AnswerDigListPresenter> answerDigListPresenterMembersInjector,
      Provider<AnswerDigListContract.View> rootViewProvider) {
    return new AnswerDigListPresenterBinder(answerDigListPresenterMembersInjector, rootViewProvider);
  }

  @Override
  public AnswerDigListPresenter get() {
    // Constructor injection must come first because member injection needs an existing instance;
    // injectMembers returns that same presenter once it is filled.
    return MembersInjectors.injectMembers(
        membersInjector, new AnswerDigListPresenter(rootViewProvider.get()));
  }
}
