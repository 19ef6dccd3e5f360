/*
 * Dagger factory that builds a new presenter on every get: it takes the view from its provider,
 * constructs the presenter around that view, then runs the members injector so the repository
 * fields are filled before the presenter is returned.
 */
package com.evratix.thinksnsplus.modules.q_a.publish.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditeQuestionDetailModule_ProvidePresenterFactory implements Factory<EditeQuestionDetailPresenter> {
  private final MembersInjector<EditeQuestionDetailPresenter> membersInjector;
  private final Provider<EditeQuestionDetailContract.View> viewProvider;

  public EditeQuestionDetailModule_ProvidePresenterFactory(
      MembersInjector<EditeQuestionDetailPresenter> membersInjector,
      Provider<EditeQuestionDetailContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public EditeQuestionDetailPresenter get() {
    // Construction comes before injection, so fields that the injector sets are still unset while
    // the presenter's constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new EditeQuestionDetailPresenter(viewProvider.get()));
  }

  public static Factory<EditeQuestionDetailPresenter> create(
      MembersInjector<EditeQuestionDetailPresenter> membersInjector,
      Provider<EditeQuestionDetailContract.View> viewProvider) {
    return new EditeQuestionDetailModule_ProvidePresenterFactory(membersInjector, viewProvider);
  }
}
