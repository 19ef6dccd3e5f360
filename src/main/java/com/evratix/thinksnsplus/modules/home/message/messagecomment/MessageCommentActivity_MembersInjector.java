/*
 * Sets a MessageCommentActivity's presenter by handing the stored presenter provider to the base
 * activity injector. The static create method is the entry point, and injectMembers must be given
 * a non-null activity.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageCommentActivity_MembersInjector implements MembersInjector<MessageCommentActivity> {
  private final Provider<MessageCommentPresenter> presenterProvider;

  public MessageCommentActivity_MembersInjector(Provider<MessageCommentPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageCommentActivity> create(Provider<MessageCommentPresenter> presenterProvider) {
    return new MessageCommentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageCommentActivity instance) {
    // A null activity fails fast with NullPointerException, before the provider is passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
