/*
 * Supplies WalletContract.View to the component by asking the WalletModule for its view on each
 * get. create wraps a module in this factory, and proxyView calls the module directly, without the
 * null check that provideView applies.
 */
package com.evratix.thinksnsplus.modules.wallet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletModule_ProvideViewFactory implements Factory<WalletContract.View> {
  
  public WalletModule_ProvideViewFactory(WalletModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override
  public WalletContract.View get() {  
    return provideView();
  }
  
  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public WalletContract.View provideView() {  
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }  

  public static Factory<WalletContract.View> create(WalletModule module) {   
    return new WalletModule_ProvideViewFactory(module);
  }

  public static WalletContract.View proxyView(WalletModule instance) {  
    return instance.provideView();
  }

  private final WalletModule module;
}
