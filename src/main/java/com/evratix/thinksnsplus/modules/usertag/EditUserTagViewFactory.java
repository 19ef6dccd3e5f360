/*
 * Supplies the edit-user-tag view by asking the EditUserTagModule received by create. get rejects
 * a null result with a NullPointerException, while the static provideView calls the module
 * directly without that check.
 */
package com.evratix.thinksnsplus.modules.usertag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditUserTagViewFactory implements Factory<EditUserTagContract.View> {
  private static final boolean assertionsOff;
  private final EditUserTagModule module;

  static {
    assertionsOff = true;
  }

  public EditUserTagViewFactory(EditUserTagModule module) {
    // Never throws, because assertionsOff is true, so a null module only fails when get runs.
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public EditUserTagContract.View get() {
    return provideView();
  }

  public EditUserTagContract.View provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditUserTagContract.View> create(EditUserTagModule module) {
    return new EditUserTagViewFactory(module);
  }

  public static EditUserTagContract.View provideView(EditUserTagModule instance) {
    return instance.provideView();
  }
}
