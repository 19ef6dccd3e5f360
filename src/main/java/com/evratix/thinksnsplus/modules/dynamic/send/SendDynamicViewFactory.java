/*
 * Supplies the view to the presenter factory. It asks the SendDynamicPresenterModule on each get()
 * and rejects null with NullPointerException.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendDynamicViewFactory implements Factory<SendDynamicContract.View> {
  private final SendDynamicPresenterModule module;

  @Override
  public SendDynamicContract.View get() {
    return provideView();
  }

  public SendDynamicViewFactory(SendDynamicPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  public SendDynamicContract.View provideView() {
    // A null view passed to the module's constructor surfaces here, when the presenter is first
    // built, with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendDynamicContract.View> create(SendDynamicPresenterModule module) {
    return new SendDynamicViewFactory(module);
  }

  /** Proxies {@link SendDynamicPresenterModule#provideView()}. */
  public static SendDynamicContract.View provideViewStatic(SendDynamicPresenterModule instance) {
    // Unlike provideView(), this path has no null check, so a null view is returned as is.
    return instance.provideView();
  }
}
