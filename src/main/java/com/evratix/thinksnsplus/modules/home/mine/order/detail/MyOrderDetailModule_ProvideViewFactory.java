/*
 * Supplies MyOrderDetailModule's view through get. Each call asks the module again and throws
 * NullPointerException with a fixed message if it returns null.
 */
package com.evratix.thinksnsplus.modules.home.mine.order.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyOrderDetailModule_ProvideViewFactory implements Factory {
  private final MyOrderDetailModule module;

  @Override
  public Object get() {
    return provideView();
  }

  public MyOrderDetailModule_ProvideViewFactory(MyOrderDetailModule module) {
    assert module != null;
    this.module = module;
  }

  public MyOrderDetailContract.View provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyOrderDetailContract.View> create(MyOrderDetailModule module) {
    return new MyOrderDetailModule_ProvideViewFactory(module);
  }

  /**
   * Returns the module's view directly, without that null check.
   */
  public static MyOrderDetailContract.View proxyProvideView(MyOrderDetailModule instance) {
    return instance.provideView();
  }
}
