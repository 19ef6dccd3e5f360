/*
 * Injects the activity's presenter: injectMembers rejects a null activity and then hands
 * presenterProvider to BaseActivity_MembersInjector.injectMPresenter, which sets the presenter
 * field declared in the base activity. DaggerMembersComponent builds the single instance of this
 * class and calls it from inject.
 */
package com.evratix.thinksnsplus.modules.circle.manager.members;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembersListActivityMembersInjector implements MembersInjector<MembersListActivity> {
  private final Provider<MembersPresenter> presenterProvider;

  public MembersListActivityMembersInjector(Provider<MembersPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MembersListActivity> create(Provider<MembersPresenter> presenterProvider) {
    return new MembersListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MembersListActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(MembersListActivity instance) {
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // The provider itself is passed on, so which presenter ends up in the field is decided by
    // BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider);
  }
}
