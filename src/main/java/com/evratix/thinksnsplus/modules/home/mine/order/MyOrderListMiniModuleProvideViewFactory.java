/*
 * Supplies the module's view to the graph. get calls provideView on the held module and throws
 * through Preconditions.checkNotNull if it returns null, while proxyProvideView calls provideView
 * directly without that check.
 */
package com.evratix.thinksnsplus.modules.home.mine.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyOrderListMiniModuleProvideViewFactory
    implements Factory<MyOrderListMiniContract.View> {
  private final MyOrderListMiniModule module;
  public MyOrderListMiniModuleProvideViewFactory(MyOrderListMiniModule module) {  this.module = module; }
  @Override
  public MyOrderListMiniContract.View get() {  return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method"); }
  public static Factory<MyOrderListMiniContract.View> create(MyOrderListMiniModule module) {  return new MyOrderListMiniModuleProvideViewFactory(module); }
  public static MyOrderListMiniContract.View proxyProvideView(MyOrderListMiniModule instance) {  return instance.provideView(); }
}
