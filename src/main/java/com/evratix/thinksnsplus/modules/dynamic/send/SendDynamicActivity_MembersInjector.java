/*
 * Puts the send-dynamic presenter into SendDynamicActivity. Both injectMembers and injectActivity
 * reject a null activity and then hand the presenter provider, not a presenter, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendDynamicActivity_MembersInjector implements MembersInjector<SendDynamicActivity> {
  private final Provider<SendDynamicPresenter> presenterProvider;

  @Override
  public void injectMembers(SendDynamicActivity instance) {
    injectActivity(instance);
  }

  public SendDynamicActivity_MembersInjector(Provider<SendDynamicPresenter> presenterProvider) {
    // Checked only with assertions enabled; otherwise a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendDynamicActivity> create(Provider<SendDynamicPresenter> presenterProvider) {
    return new SendDynamicActivity_MembersInjector(presenterProvider);
  }

  public void injectActivity(SendDynamicActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself, so when get() is called, and which presenter the activity
    // receives, is decided inside injectMPresenter and by the DoubleCheck wrapper in the
    // component.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
