/*
 * Supplies the module's MyOrderDetailMiniContract.View to the presenter factory. Each get asks the
 * module again and throws NullPointerException with a fixed message if the view is null.
 */
package com.evratix.thinksnsplus.modules.home.mine.order.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyOrderDetailMiniModule_ProvideViewFactory implements Factory {
  private final MyOrderDetailMiniModule module;

  @Override
  public Object get() {
    return provideView();
  }

  public MyOrderDetailMiniModule_ProvideViewFactory(MyOrderDetailMiniModule module) {
    assert module != null;
    this.module = module;
  }

  public MyOrderDetailMiniContract.View provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyOrderDetailMiniContract.View> create(MyOrderDetailMiniModule module) {
    return new MyOrderDetailMiniModule_ProvideViewFactory(module);
  }

  /**
   * Returns whatever the module holds, skipping the null check that provideView applies.
   */
  public static MyOrderDetailMiniContract.View proxyProvideView(MyOrderDetailMiniModule instance) {
    return instance.provideView();
  }
}
