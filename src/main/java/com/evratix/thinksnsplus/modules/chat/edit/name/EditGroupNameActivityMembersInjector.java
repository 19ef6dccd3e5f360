/*
 * Injects the presenter into an EditGroupNameActivity. The injector stores the presenter Provider,
 * not a presenter, and each injectMembers call passes that provider to
 * BaseActivity_MembersInjector.injectMPresenter. A null activity is rejected with
 * NullPointerException before anything is touched.
 */
package com.evratix.thinksnsplus.modules.chat.edit.name;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditGroupNameActivityMembersInjector implements MembersInjector<EditGroupNameActivity> {
  private final Provider<EditGroupNamePresenter> presenterProvider;

  public EditGroupNameActivityMembersInjector(Provider<EditGroupNamePresenter> presenterProvider) {
    // This check only runs with assertions enabled; otherwise a null provider is stored as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditGroupNameActivity> create(
      Provider<EditGroupNamePresenter> presenterProvider) {
    return new EditGroupNameActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditGroupNameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
