/*
 * Fills the activity's presenter field by giving the presenter provider to
 * BaseActivity_MembersInjector, with a null activity rejected first.
 */
package com.evratix.thinksnsplus.modules.chat.member;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupMemberListActivityMembersInjector
    implements MembersInjector<GroupMemberListActivity> {
  private final Provider<GroupMemberListPresenter> presenterProvider;

  public GroupMemberListActivityMembersInjector(Provider<GroupMemberListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupMemberListActivity> create(
      Provider<GroupMemberListPresenter> presenterProvider) {
    return new GroupMemberListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GroupMemberListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed along, so BaseActivity_MembersInjector decides when get() runs
    // and a new presenter is built.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
