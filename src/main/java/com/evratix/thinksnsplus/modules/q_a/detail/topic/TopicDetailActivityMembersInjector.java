/*
 * Gives a TopicDetailActivity its presenter. It holds the presenter provider supplied by
 * DaggerTopicDetailComponent, and on injectMembers it rejects a null activity and passes that
 * provider to the base-activity injection step.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.topic;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicDetailActivityMembersInjector
    implements MembersInjector<TopicDetailActivity> {
  private final Provider<TopicDetailPresenter> presenterProvider;

  public TopicDetailActivityMembersInjector(Provider<TopicDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopicDetailActivity> create(
      Provider<TopicDetailPresenter> presenterProvider) {
    return new TopicDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TopicDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself, not a presenter. From DaggerTopicDetailComponent that provider
    // is a DoubleCheck, so it yields one presenter per component.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
