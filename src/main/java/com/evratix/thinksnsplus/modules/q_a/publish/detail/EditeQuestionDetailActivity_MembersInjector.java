/*
 * Sets the presenter on an EditeQuestionDetailActivity. The component passes a presenter provider
 * to create(), and injectMembers hands that provider, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evratix.thinksnsplus.modules.q_a.publish.detail;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditeQuestionDetailActivity_MembersInjector
    implements MembersInjector<EditeQuestionDetailActivity> {
  private final Provider<EditeQuestionDetailPresenter> presenterProvider;

  public EditeQuestionDetailActivity_MembersInjector(
      Provider<EditeQuestionDetailPresenter> presenterProvider) {
    // Checked only when assertions are enabled; a null provider otherwise passes silently until it
    // is used.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditeQuestionDetailActivity> create(
      Provider<EditeQuestionDetailPresenter> presenterProvider) {
    return new EditeQuestionDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditeQuestionDetailActivity instance) {
    // A null activity fails here with a clear message, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself rather than a presenter, leaving the call to get() to the base
    // injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
