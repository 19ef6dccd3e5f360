/*
 * Fills an EditeAnswerDetailActivity's presenter field from a provider by handing the work to the
 * base activity's injector.
 */
package com.evratix.thinksnsplus.modules.q_a.answer;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.q_a.publish.detail.EditeQuestionDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Sets the presenter on an EditeAnswerDetailActivity through the base activity's injector. */
public final class EditeAnswerDetailActivity_MembersInjector implements MembersInjector<EditeAnswerDetailActivity> {
  private final Provider<EditeQuestionDetailPresenter> presenterProvider;

  public EditeAnswerDetailActivity_MembersInjector(Provider<EditeQuestionDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditeAnswerDetailActivity> create(Provider<EditeQuestionDetailPresenter> presenterProvider) {
    return new EditeAnswerDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditeAnswerDetailActivity instance) {
    // A null activity fails at once with a NullPointerException rather than inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself to the base injector, not a presenter taken from it.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
