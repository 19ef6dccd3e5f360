/*
 * Supplies the view by calling GroupMemberListModule.provideView() on every get(), and turns a
 * null result into a NullPointerException.
 */
package com.evratix.thinksnsplus.modules.chat.member;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupMemberListViewProvider implements Factory<GroupMemberListContract.View> {
  private final GroupMemberListModule module;

  public GroupMemberListViewProvider(GroupMemberListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GroupMemberListContract.View get() {
    // No caching: if provideView() returns different objects across calls, each presenter receives
    // whichever one that call returned.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupMemberListContract.View> create(GroupMemberListModule module) {
    return new GroupMemberListViewProvider(module);
  }
}
