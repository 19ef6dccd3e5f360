/*
 * Sets an ExpertSearchActivity's presenter by passing the held presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter, after rejecting a null activity.
 */
package com.evratix.thinksnsplus.modules.q_a.reward.expert_search;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpertSearchActivity_MembersInjector implements MembersInjector<ExpertSearchActivity> {
  private final Provider<ExpertSearchPresenter> presenterProvider;

  public ExpertSearchActivity_MembersInjector(
      Provider<ExpertSearchPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExpertSearchActivity> create(
      Provider<ExpertSearchPresenter> presenterProvider) {
    return new ExpertSearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExpertSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed unresolved, so the base-class helper decides when the presenter is
    // obtained.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
