/*
 * Adapts EditUserTagModule.provideView into a Factory that rejects a null view on every get().
 */
package app.base.di;

import com.evratix.thinksnsplus.modules.usertag.EditUserTagContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditUserTagModule_ProvideViewFactory implements Factory<EditUserTagContract.View> {
  private final EditUserTagModule module;

  public EditUserTagModule_ProvideViewFactory(EditUserTagModule module) {
    this.module = module;
  }

  @Override
  public EditUserTagContract.View get() {
    // Asks the module on each call instead of caching the view, and a null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditUserTagContract.View> create(EditUserTagModule module) {
    return new EditUserTagModule_ProvideViewFactory(module);
  }

  /** Proxies {@link EditUserTagModule#provideView()}. */
  public static EditUserTagContract.View provideView(EditUserTagModule instance) {
    // Unlike get(), this direct proxy performs no null check.
    return instance.provideView();
  }
}
