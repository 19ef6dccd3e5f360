/*
 * Injects a MyOrderDetailActivity by passing it, along with the stored presenter provider, to
 * BaseActivity_MembersInjector.injectMPresenter. create and the constructor only keep the
 * provider. injectMembers casts its argument and takes the same path as injectActivity, so an
 * argument that is not a MyOrderDetailActivity fails with ClassCastException.
 */
package com.evratix.thinksnsplus.modules.home.mine.order.detail;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderDetailActivityMembersInjector implements MembersInjector {
  private final Provider<MyOrderDetailPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    injectActivity((MyOrderDetailActivity) instance);
  }

  public MyOrderDetailActivityMembersInjector(Provider<MyOrderDetailPresenter> presenterProvider) {
    // The assert rejects a null provider only when assertions are enabled; otherwise null is
    // stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyOrderDetailActivity> create(
      Provider<MyOrderDetailPresenter> presenterProvider) {
    return new MyOrderDetailActivityMembersInjector(presenterProvider);
  }

  public void injectActivity(MyOrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
