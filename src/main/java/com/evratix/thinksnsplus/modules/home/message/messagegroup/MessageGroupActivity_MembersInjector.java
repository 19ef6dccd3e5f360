/*
 * Hands the message-group activity its presenter: injectMembers rejects a null activity, then
 * passes the activity and the stored presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageGroupActivity_MembersInjector
    implements MembersInjector<MessageGroupActivity> {
  /**
   * In DaggerMessageGroupComponent this is the DoubleCheck-wrapped provider, which yields one
   * presenter per component.
   */
  private final Provider<MessageGroupPresenter> mPresenterProvider;

  public MessageGroupActivity_MembersInjector(
      Provider<MessageGroupPresenter> mPresenterProvider) {
    // Enforced only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageGroupActivity> create(
      Provider<MessageGroupPresenter> mPresenterProvider) {
    return new MessageGroupActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageGroupActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
