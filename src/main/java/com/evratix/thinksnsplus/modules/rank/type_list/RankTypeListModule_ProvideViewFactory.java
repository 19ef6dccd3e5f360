/*
 * Supplies the rank type list view by calling provideView() on the module it holds, on every get()
 * and without caching, and rejects a null result with a NullPointerException.
 */
package com.evratix.thinksnsplus.modules.rank.type_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RankTypeListModule_ProvideViewFactory implements Factory<RankTypeListContract.View> {
  private final RankTypeListModule module;

  public RankTypeListModule_ProvideViewFactory(RankTypeListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RankTypeListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RankTypeListContract.View> create(RankTypeListModule module) {
    return new RankTypeListModule_ProvideViewFactory(module);
  }
}
