/*
 * Builds an AnswerDetailsPresenter. Each get() asks the view provider for a view, constructs the
 * presenter with it, then runs the members injector on it so its other dependencies are set before
 * it is returned.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.answer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * @Describe 问题回答详情
 */
public final class AnswerDetailsPresenterFactory implements Factory<AnswerDetailsPresenter> {
  private final MembersInjector<AnswerDetailsPresenter> membersInjector;
  private final Provider<AnswerDetailsConstract.View> view;

  @SuppressWarnings("ConstantConditions")
  public AnswerDetailsPresenterFactory(
      MembersInjector<AnswerDetailsPresenter> membersInjector,
      Provider<AnswerDetailsConstract.View> view) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert view != null;
    this.view = view;
  }

  @Override
  public AnswerDetailsPresenter get() {
    // MembersInjectors.injectMembers returns the same instance it injected, so callers never
    // receive a presenter whose injected fields are still unset.
    return MembersInjectors.injectMembers(
        membersInjector, new AnswerDetailsPresenter(view.get()));
  }

  public static Factory<AnswerDetailsPresenter> create(
      MembersInjector<AnswerDetailsPresenter> membersInjector,
      Provider<AnswerDetailsConstract.View> view) {
    return new AnswerDetailsPresenterFactory(membersInjector, view);
  }
}
