/*
 * Injects a MyFindPersonalPageActivity by passing it and a MyFindPersonalPagerPresenter provider
 * to BaseActivity_MembersInjector.injectMPresenter, so the activity's presenter is set the same
 * way as for other activities on that base.
 */
package com.evratix.thinksnsplus.modules.home.find;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFindPersonalPageActivityMembersInjector
    implements MembersInjector<MyFindPersonalPageActivity> {
  private final Provider<MyFindPersonalPagerPresenter> presenterProvider;

  public MyFindPersonalPageActivityMembersInjector(
      Provider<MyFindPersonalPagerPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyFindPersonalPageActivity> create(
      Provider<MyFindPersonalPagerPresenter> presenterProvider) {
    return new MyFindPersonalPageActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyFindPersonalPageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, and this class never calls get() on it.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
