/*
 * Builds the answer details presenter in two stages on every get: the view provider supplies a
 * view for the constructor, then the members injector fills the new presenter's fields before it
 * is returned. Because fields are injected after construction, they are not yet set while the
 * constructor runs.
 */
package app.qa.answer.detail.dagger;

import com.evratix.thinksnsplus.modules.q_a.detail.answer.AnswerDetailsConstract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AnswerDetailsPresenterFactory implements Factory<AnswerDetailsPresenter> {
  private final MembersInjector<AnswerDetailsPresenter> membersInjector;
  private final javax.inject.Provider<AnswerDetailsConstract.View> rootViewProvider;

  public AnswerDetailsPresenterFactory(
      MembersInjector<AnswerDetailsPresenter> membersInjector,
      javax.inject.Provider<AnswerDetailsConstract.View> rootViewProvider) {
    this.membersInjector = membersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public AnswerDetailsPresenter get() {
    // Makes a new presenter on each call; any sharing comes from how the caller wraps this
    // factory.
    return MembersInjectors.injectMembers(membersInjector,
        new AnswerDetailsPresenter(rootViewProvider.get()));
  }

  public static Factory<AnswerDetailsPresenter> create(
          MembersInjector<AnswerDetailsPresenter> membersInjector,
      javax.inject.Provider<AnswerDetailsConstract.View> rootViewProvider) {
    return new AnswerDetailsPresenterFactory(membersInjector, rootViewProvider);
  }
}
