package com.evratix.thinksnsplus.modules.chat.edit.name;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the screen's view from the EditGroupNameModule it was given. Each get() calls
 * provideEditGroupNameView() again rather than keeping a result. If that call returns null,
 * Preconditions.checkNotNull throws NullPointerException with the message below.
 */
public final class EditGroupNameViewProvider implements Factory<EditGroupNameContract.View> {
  private final EditGroupNameModule module;

  public EditGroupNameViewProvider(EditGroupNameModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EditGroupNameContract.View get() {
    return Preconditions.checkNotNull(
        module.provideEditGroupNameView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditGroupNameContract.View> create(EditGroupNameModule module) {
    return new EditGroupNameViewProvider(module);
  }
}
