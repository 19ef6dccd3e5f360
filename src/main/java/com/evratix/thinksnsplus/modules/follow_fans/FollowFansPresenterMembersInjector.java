/*
 * Assigns a FollowFansListFragment's presenter field from the provider it was created with. Each
 * injection asks the provider again, so whether fragments share a presenter depends on the
 * provider's scoping; the component passes a DoubleCheck provider, which yields one shared
 * instance.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowFansPresenterMembersInjector implements MembersInjector {
  private final Provider<FollowFansListPresenter> presenterProvider;

  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  @Override
  public void injectMembers(Object arg0) {
    // The interface is used raw, so an argument of another type fails the cast with
    // ClassCastException.
    injectFragment((FollowFansListFragment) arg0);
  }

  public FollowFansPresenterMembersInjector(Provider<FollowFansListPresenter> presenterProvider) {
    if (!assertionsOff && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowFansListFragment> create(
      Provider<FollowFansListPresenter> presenterProvider) {
    return new FollowFansPresenterMembersInjector(presenterProvider);
  }

  public void injectFragment(FollowFansListFragment instance) {
    // A null fragment fails here with an explicit NullPointerException message, before the
    // provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static variant skips the null check, so a null instance fails with a plain
   * NullPointerException on the assignment.
   */
  public static void injectPresenter(
      FollowFansListFragment instance, Provider<FollowFansListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
