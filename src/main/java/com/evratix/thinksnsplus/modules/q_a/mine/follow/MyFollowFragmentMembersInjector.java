/*
 * Assigns a MyFollowFragment's presenter field from a provider. injectMembers rejects a null
 * fragment with a NullPointerException and otherwise calls presenterProvider.get() once per call.
 * The static injectPresenter makes the same assignment without the null check. With the
 * component's DoubleCheck-wrapped provider, repeated injections through one component receive the
 * same presenter.
 */
package com.evratix.thinksnsplus.modules.q_a.mine.follow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFollowFragmentMembersInjector implements MembersInjector<MyFollowFragment> {
  private static final boolean assertionsOff;
  private final Provider<MyFollowPresenter> presenterProvider;

  static {
    assertionsOff = true;
  }

  public MyFollowFragmentMembersInjector(
      Provider<MyFollowPresenter> presenterProvider) {
    if (!assertionsOff && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyFollowFragment> create(
      Provider<MyFollowPresenter> presenterProvider) {
    return new MyFollowFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyFollowFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MyFollowFragment instance, Provider<MyFollowPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
