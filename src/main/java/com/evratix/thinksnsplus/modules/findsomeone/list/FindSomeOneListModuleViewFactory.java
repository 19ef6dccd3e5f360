/*
 * Supplies the contract View by calling FindSomeOneListModule.provideFindSomeOneListContractView.
 * get throws NullPointerException when the module returns null, while provideView calls the same
 * method without that check.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindSomeOneListModuleViewFactory implements Factory<FindSomeOneListContract.View> {
  private final FindSomeOneListModule module;

  public FindSomeOneListModuleViewFactory(FindSomeOneListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FindSomeOneListContract.View get() {
    // The module is called on every get, so any reuse of the view depends on the module.
    return Preconditions.checkNotNull(
        module.provideFindSomeOneListContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindSomeOneListContract.View> create(FindSomeOneListModule module) {
    return new FindSomeOneListModuleViewFactory(module);
  }

  /**
   * Proxies to the @Provides method.
   */
  public static FindSomeOneListContract.View provideView(FindSomeOneListModule instance) {
    return instance.provideFindSomeOneListContractView();
  }
}
