/*
 * Builds a GroupMemberListPresenter on each get(): it takes a view from the view provider,
 * constructs the presenter with it, then runs the members injector to fill its fields.
 */
package com.evratix.thinksnsplus.modules.chat.member;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupMemberListPresenterProvider implements Factory<GroupMemberListPresenter> {
  private final MembersInjector<GroupMemberListPresenter> membersInjector;

  private final Provider<GroupMemberListContract.View> viewProvider;

  public GroupMemberListPresenterProvider(
      MembersInjector<GroupMemberListPresenter> membersInjector,
      Provider<GroupMemberListContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  /**
   * The presenter's constructor runs before field injection, so during construction the
   * repositories and context are still unset. MembersInjectors.injectMembers returns the same
   * instance after injecting it.
   */
  @Override
  public GroupMemberListPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new GroupMemberListPresenter(viewProvider.get()));
  }

  /**
   * DaggerGroupMemberListComponent calls this once, passing the presenter injector and the
   * module-backed view provider.
   */
  public static Factory<GroupMemberListPresenter> create(
      MembersInjector<GroupMemberListPresenter> membersInjector,
      Provider<GroupMemberListContract.View> viewProvider) {
    return new GroupMemberListPresenterProvider(membersInjector, viewProvider);
  }
}
