/*
 * Supplies the activity's view by calling provideView on the InfoDigListModule on every get;
 * create wraps a module in a new factory.
 */
package com.evratix.thinksnsplus.modules.information.dig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoDigListViewFactory implements Factory<InfoDigListContract.View> {
    private final InfoDigListModule module;

  public InfoDigListViewFactory(InfoDigListModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public InfoDigListContract.View get() {  
    // A null from provideView becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InfoDigListContract.View> create(InfoDigListModule module) {  
    return new InfoDigListViewFactory(module);
  }
}
