/*
 * Adapts MyOrderListModule to a Dagger Factory: get calls provideView and throws
 * NullPointerException if it returns null. That is where a null view given to the module would
 * first fail. proxyProvideView calls provideView directly without that check.
 */
package com.evratix.thinksnsplus.modules.home.mine.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyOrderListModuleProvideViewFactory implements Factory<MyOrderListContract.View> {

  private final MyOrderListModule module;

  public MyOrderListModuleProvideViewFactory(MyOrderListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MyOrderListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyOrderListContract.View> create(MyOrderListModule module) {
    return new MyOrderListModuleProvideViewFactory(module);
  }

  /** Proxies {@link MyOrderListModule#provideView()}. */
  public static MyOrderListContract.View proxyProvideView(MyOrderListModule instance) {
      return instance.provideView();
  }
}
