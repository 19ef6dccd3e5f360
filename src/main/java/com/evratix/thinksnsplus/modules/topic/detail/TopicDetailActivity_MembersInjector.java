/*
 * Injects a TopicDetailActivity's presenter by handing the stored provider to the base activity
 * injector, so every injection draws the presenter from that same provider.
 */
package com.evratix.thinksnsplus.modules.topic.detail;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicDetailActivity_MembersInjector implements MembersInjector<TopicDetailActivity> {
  private final Provider<TopicDetailPresenter> presenterProvider;

  public TopicDetailActivity_MembersInjector(Provider<TopicDetailPresenter> presenterProvider) {
    // A null provider trips this check only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopicDetailActivity> create(Provider<TopicDetailPresenter> presenterProvider) {
    return new TopicDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TopicDetailActivity instance) {
    // A null activity is rejected at once, before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
