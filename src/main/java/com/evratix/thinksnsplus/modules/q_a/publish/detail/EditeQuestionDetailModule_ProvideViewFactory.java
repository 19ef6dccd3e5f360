/*
 * Dagger factory that asks the module for the view on every get and throws a null-pointer error
 * with the given message if the module returns null.
 */
package com.evratix.thinksnsplus.modules.q_a.publish.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditeQuestionDetailModule_ProvideViewFactory implements Factory<EditeQuestionDetailContract.View> {
  private final EditeQuestionDetailModule module;

  public EditeQuestionDetailModule_ProvideViewFactory(EditeQuestionDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EditeQuestionDetailContract.View get() {
    // The module holds a single view, so repeated calls return the same instance.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditeQuestionDetailContract.View> create(EditeQuestionDetailModule module) {
    return new EditeQuestionDetailModule_ProvideViewFactory(module);
  }
}
