/*
 * Fills an AnswerDetailsActivity with its presenter. The component builds this injector once,
 * around a presenter provider, and each injectMembers call passes that same provider on to the
 * base activity's injector.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.answer;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @Describe 问题回答详情
 */
public final class AnswerDetailsActivity_MembersInjector implements MembersInjector<AnswerDetailsActivity> {
  private final Provider<AnswerDetailsPresenter> presenter;

  @SuppressWarnings("ConstantConditions")
  public AnswerDetailsActivity_MembersInjector(Provider<AnswerDetailsPresenter> presenter) {
    // The assert only checks when assertions are enabled. Otherwise a null provider is stored and
    // fails only when it is first used.
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<AnswerDetailsActivity> create(Provider<AnswerDetailsPresenter> presenter) {
    return new AnswerDetailsActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(AnswerDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter);
  }
}
