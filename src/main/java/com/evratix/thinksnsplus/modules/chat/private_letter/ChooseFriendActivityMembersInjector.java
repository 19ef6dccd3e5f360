/*
 * Puts the presenter into a ChooseFriendActivity by handing the activity and the presenter
 * provider to the base activity's injector.
 */
package com.evratix.thinksnsplus.modules.chat.private_letter;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseFriendActivityMembersInjector implements MembersInjector<ChooseFriendActivity> {
  private final Provider<ChooseFriendPresenter> presenterProvider;

  public ChooseFriendActivityMembersInjector(Provider<ChooseFriendPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseFriendActivity> create(Provider<ChooseFriendPresenter> presenterProvider) {
    return new ChooseFriendActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseFriendActivity instance) {
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity declares no injected field of its own, so only the base activity's presenter
    // field is filled.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
