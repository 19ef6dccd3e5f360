/*
 * Gives MessageAtActivity its presenter by passing the stored provider to
 * BaseActivity_MembersInjector.injectMPresenter, after rejecting a null activity.
 */
package com.evratix.thinksnsplus.modules.home.message.messageat;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into {@link MessageAtActivity}.
 */
public final class MessageAtActivityMembersInjector implements MembersInjector<MessageAtActivity> {
  /**
   * Set to true by the static block, so the constructor's null check on the provider never throws.
   */
  private static final boolean $assertionsOff;

  private final Provider<MessageAtPresenter> presenterProvider;

  static {
    $assertionsOff = true;
  }

  @Override
  public void injectMembers(MessageAtActivity instance) {
    injectMembersImpl(instance);
  }

  public MessageAtActivityMembersInjector(Provider<MessageAtPresenter> presenterProvider) {
    if (!$assertionsOff && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageAtActivity> create(Provider<MessageAtPresenter> presenterProvider) {
    return new MessageAtActivityMembersInjector(presenterProvider);
  }

  public void injectMembersImpl(MessageAtActivity instance) {
    // Fails with this message before the base injector is reached, so a null activity never gets
    // as far as injectMPresenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
