/*
 * Dagger members injector that sets MyOrderListFragment.orderPresenter from
 * presenterProvider.get() on each injectMembers call, and throws NullPointerException for a null
 * fragment.
 */
package com.evratix.thinksnsplus.modules.home.mine.order;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderListFragment_MembersInjector implements MembersInjector<MyOrderListFragment> {
  private final Provider<MyOrderListPresenter> presenterProvider;

  public MyOrderListFragment_MembersInjector(Provider<MyOrderListPresenter> presenterProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider surfaces later,
    // in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyOrderListFragment> create(
      Provider<MyOrderListPresenter> presenterProvider) {
    return new MyOrderListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyOrderListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderPresenter = presenterProvider.get();
  }
}
