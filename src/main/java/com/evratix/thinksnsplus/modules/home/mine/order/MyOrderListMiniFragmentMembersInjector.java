/*
 * Fills the three injected fields of MyOrderListMiniFragment from Dagger providers. injectMembers
 * rejects a null fragment with a NullPointerException, then takes one value from each provider and
 * assigns orderPresenter, appComponent and payRepository. The static helpers each set only one of
 * the last two fields from the provider they are given.
 */
package com.evratix.thinksnsplus.modules.home.mine.order;

import dagger.MembersInjector;

import com.renvenix.data.api2.RemoteRepository;
import com.evratix.thinksnsplus.data.source.PayRepository;

import javax.inject.Provider;

public final class MyOrderListMiniFragmentMembersInjector
    implements MembersInjector<MyOrderListMiniFragment> {
  private final Provider<MyOrderListMiniPresenter> presenterProvider;
  private final Provider<RemoteRepository> componentProvider;
  private final Provider<PayRepository> repositoryProvider;
  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public MyOrderListMiniFragmentMembersInjector(Provider<MyOrderListMiniPresenter> presenterProvider, Provider<RemoteRepository> componentProvider, Provider<PayRepository> repositoryProvider) {  this.presenterProvider = presenterProvider;  this.componentProvider = componentProvider;  this.repositoryProvider = repositoryProvider;  }
  public static MembersInjector<MyOrderListMiniFragment> create(Provider<MyOrderListMiniPresenter> presenterProvider, Provider<RemoteRepository> componentProvider, Provider<PayRepository> repositoryProvider) {  return new MyOrderListMiniFragmentMembersInjector(presenterProvider, componentProvider, repositoryProvider); }
  /**
   * Each call takes values with get(), so whether fragments share instances depends on how the
   * providers are scoped.
   */
  @Override
  public void injectMembers(MyOrderListMiniFragment instance) {  if (instance == null) {    throw new NullPointerException("Cannot inject members into a null reference");  }  instance.orderPresenter = presenterProvider.get();  instance.appComponent = componentProvider.get();  instance.payRepository = repositoryProvider.get(); }
  public static void injectComponent(MyOrderListMiniFragment instance, Provider<RemoteRepository> componentProvider) {  instance.appComponent = componentProvider.get(); }
  public static void injectPayRepository(MyOrderListMiniFragment instance, Provider<PayRepository> repositoryProvider) {  instance.payRepository = repositoryProvider.get(); }
}
