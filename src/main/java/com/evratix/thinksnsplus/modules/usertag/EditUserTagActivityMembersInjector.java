/*
 * Fills an EditUserTagActivity's presenter. It keeps the presenter provider given to create or the
 * constructor, and injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evratix.thinksnsplus.modules.usertag;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserTagActivityMembersInjector implements MembersInjector<EditUserTagActivity> {
  private static final boolean assertionsOff;
  private final Provider<EditUserTagPresenter> presenterProvider;

  static {
    assertionsOff = true;
  }

  public EditUserTagActivityMembersInjector(Provider<EditUserTagPresenter> presenterProvider) {
    // assertionsOff is always true, so this check never throws and a null provider is stored
    // unchanged.
    if (!assertionsOff && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditUserTagActivity> create(Provider<EditUserTagPresenter> presenterProvider) {
    return new EditUserTagActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditUserTagActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(EditUserTagActivity instance) {
    // A null activity fails here with a NullPointerException before the provider is passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
