/*
 * Sets the dataManager field of a MyFindPersonalPageFragment to an AccountSourceFactory taken from
 * the stored provider, either through injectMembers or through the static injectFragment.
 */
package com.evratix.thinksnsplus.modules.home.find;

import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFindPersonalPageFragmentMembersInjector
    implements MembersInjector<MyFindPersonalPageFragment> {
  /**
   * Despite its name, this provider yields the AccountSourceFactory that is written into
   * dataManager, not a presenter.
   */
  private final Provider<AccountSourceFactory> presenterProvider;

  public MyFindPersonalPageFragmentMembersInjector(
      Provider<AccountSourceFactory> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyFindPersonalPageFragment> create(
      Provider<AccountSourceFactory> presenterProvider) {
    return new MyFindPersonalPageFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyFindPersonalPageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check, so a null fragment fails on the field write.
   */
  public static void injectFragment(
      MyFindPersonalPageFragment instance, Provider<AccountSourceFactory> presenterProvider) {
    instance.dataManager = presenterProvider.get();
  }
}
