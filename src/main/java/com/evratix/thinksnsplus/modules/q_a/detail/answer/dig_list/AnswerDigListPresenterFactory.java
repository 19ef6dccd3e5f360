/*
 * Builds AnswerDigListPresenter instances. Each get call asks viewProvider for a view, constructs
 * a new presenter with it, and then runs the members injector to fill its field dependencies
 * before returning it. Nothing is cached, so every call yields a fresh presenter.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.answer.dig_list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnswerDigListPresenterFactory implements Factory<AnswerDigListPresenter> {
  /**
   * Set to true in the static block, so the constructor's null guards never throw.
   */
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final MembersInjector<AnswerDigListPresenter> membersInjector;
  private final Provider<AnswerDigListContract.View> viewProvider;

  public AnswerDigListPresenterFactory(
      MembersInjector<AnswerDigListPresenter> membersInjector, Provider<AnswerDigListContract.View> viewProvider) {
    if (!(assertionsOff || membersInjector != null)) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!(assertionsOff || viewProvider != null)) {
      throw new AssertionError();
    }
    this.viewProvider = viewProvider;
  }

  @Override
  public AnswerDigListPresenter get() {
    return newPresenter();
  }

  /**
   * Construction comes before field injection because the members injector needs an existing
   * instance; MembersInjectors.injectMembers returns that same instance.
   */
  public AnswerDigListPresenter newPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector, new AnswerDigListPresenter(viewProvider.get()));
  }

  public static Factory<AnswerDigListPresenter> create(
      MembersInjector<AnswerDigListPresenter> membersInjector, Provider<AnswerDigListContract.View> viewProvider) {
    return new AnswerDigListPresenterFactory(membersInjector, viewProvider);
  }
}
