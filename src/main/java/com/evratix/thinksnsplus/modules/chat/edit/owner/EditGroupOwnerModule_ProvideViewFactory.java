/*
 * Adapts EditGroupOwnerModule.provideView into a Factory for the contract view, so the component
 * can feed it to the presenter factory.
 */
package com.evratix.thinksnsplus.modules.chat.edit.owner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditGroupOwnerModule_ProvideViewFactory implements Factory<EditGroupOwnerContract.View> {
  private final EditGroupOwnerModule module;

  public EditGroupOwnerModule_ProvideViewFactory(EditGroupOwnerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EditGroupOwnerContract.View get() {
    // Calls provideView again on each get without caching the result; a null return makes
    // checkNotNull throw.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditGroupOwnerContract.View> create(EditGroupOwnerModule module) {
    return new EditGroupOwnerModule_ProvideViewFactory(module);
  }
}
