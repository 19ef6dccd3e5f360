/*
 * Adapts SelectDynamicTypeModule.provideView to a Provider, reading the module afresh on every
 * get.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectDynamicTypeViewFactory implements Factory<SelectDynamicTypeContract.View> {
  private final SelectDynamicTypeModule module;

  public SelectDynamicTypeViewFactory(SelectDynamicTypeModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectDynamicTypeContract.View get() {  
    // Example: if the activity's fragment was null when the module was made, provideView returns
    // null and this throws a NullPointerException with the @Provides message when the presenter
    // factory asks for the view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectDynamicTypeContract.View> create(SelectDynamicTypeModule module) {  
    return new SelectDynamicTypeViewFactory(module);
  }
}
