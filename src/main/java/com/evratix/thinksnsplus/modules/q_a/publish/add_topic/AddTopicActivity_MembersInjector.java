/*
 * Dagger MembersInjector for AddTopicActivity that keeps one AddTopicPresenter provider and, on
 * each injection, passes it to BaseActivity_MembersInjector to set the activity's presenter.
 */
package com.evratix.thinksnsplus.modules.q_a.publish.add_topic;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTopicActivity_MembersInjector implements MembersInjector<AddTopicActivity> {

  private final Provider<AddTopicPresenter> presenterProvider;

  public AddTopicActivity_MembersInjector(
      Provider<AddTopicPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddTopicActivity> create(
      Provider<AddTopicPresenter> presenterProvider) {
    return new AddTopicActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddTopicActivity instance) {
    // A null activity throws here before the provider is passed on, so no presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
