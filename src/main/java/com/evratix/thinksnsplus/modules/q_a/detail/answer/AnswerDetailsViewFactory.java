/*
 * Supplies the answer-details view from AnswerDetailsModule. get() calls provideView on every
 * request and refuses a null result, while proxyView calls the module directly with no null check.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.answer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @Describe 问题回答详情
 */
public final class AnswerDetailsViewFactory implements Factory<AnswerDetailsConstract.View> {
  private final AnswerDetailsModule module;

  @SuppressWarnings("ConstantConditions")
  public AnswerDetailsViewFactory(AnswerDetailsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AnswerDetailsConstract.View get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when
    // provideView returns null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnswerDetailsConstract.View> create(AnswerDetailsModule module) {
    return new AnswerDetailsViewFactory(module);
  }

  public static AnswerDetailsConstract.View proxyView(AnswerDetailsModule instance) {
    return instance.provideView();
  }
}
