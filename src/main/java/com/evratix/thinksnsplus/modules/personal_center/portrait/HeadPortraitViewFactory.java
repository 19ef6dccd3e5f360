/*
 * Supplies the head-portrait view from its module: get() calls module.provideView() on each
 * request and rejects a null result with a NullPointerException carrying a fixed message.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeadPortraitViewFactory implements Factory<HeadPortraitViewContract.View> {
  private final HeadPortraitViewModule module;

  public HeadPortraitViewFactory(HeadPortraitViewModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public HeadPortraitViewContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HeadPortraitViewContract.View> create(HeadPortraitViewModule module) {  
    return new HeadPortraitViewFactory(module);
  }
}
