/*
 * Adapts GroupManagerModule.provideView into a Factory, so the component can pass the screen's
 * view to the presenter factory. Each get calls the module again and throws NullPointerException
 * if it returns null.
 */
package com.evratix.thinksnsplus.modules.chat.edit.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupManagerModule_ProvideViewFactory implements Factory<GroupManagerContract.View> {
  private final GroupManagerModule module;

  public GroupManagerModule_ProvideViewFactory(GroupManagerModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public GroupManagerContract.View get() {  
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupManagerContract.View> create(GroupManagerModule module) {  
      return new GroupManagerModule_ProvideViewFactory(module);
  }

}
