/*
 * Injects a MyOrderDetailMiniActivity by passing it, along with the stored presenter provider, to
 * BaseActivity_MembersInjector.injectMPresenter. MyOrderDetailMiniComponentImpl creates it from
 * the presenter factory as the last step of its wiring. injectMembers casts its argument and
 * forwards to injectActivity, so any other type fails with ClassCastException.
 */
package com.evratix.thinksnsplus.modules.home.mine.order.detail;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderDetailMiniActivityMembersInjector implements MembersInjector {
  private final Provider<MyOrderDetailMiniPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    injectActivity((MyOrderDetailMiniActivity) instance);
  }

  public MyOrderDetailMiniActivityMembersInjector(Provider<MyOrderDetailMiniPresenter> presenterProvider) {
    // Only checked when assertions are enabled; otherwise a null provider is kept.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyOrderDetailMiniActivity> create(
      Provider<MyOrderDetailMiniPresenter> presenterProvider) {
    return new MyOrderDetailMiniActivityMembersInjector(presenterProvider);
  }

  public void injectActivity(MyOrderDetailMiniActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
