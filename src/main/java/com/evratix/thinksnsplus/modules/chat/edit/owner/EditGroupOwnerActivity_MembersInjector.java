/*
 * Injects an EditGroupOwnerActivity by passing it, with the presenter provider held since
 * construction, to BaseActivity_MembersInjector.injectMPresenter. The presenter is therefore
 * obtained from that provider only when injectMembers runs. A null activity is rejected with a
 * NullPointerException before anything is injected.
 */
package com.evratix.thinksnsplus.modules.chat.edit.owner;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditGroupOwnerActivity_MembersInjector implements MembersInjector<EditGroupOwnerActivity> {
  private final Provider<EditGroupOwnerPresenter> presenterProvider;

  public EditGroupOwnerActivity_MembersInjector(Provider<EditGroupOwnerPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditGroupOwnerActivity> create(Provider<EditGroupOwnerPresenter> presenterProvider) {
    return new EditGroupOwnerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditGroupOwnerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
