/*
 * Dagger factory that supplies the SnListContract.View2 from SnListModule.provideView(). get()
 * calls the module on every request and throws if it returns null. The static provideRootView
 * calls the same method with no null check.
 */
package app.devicelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRootViewFactory implements Factory<SnListContract.View2> {
  private final SnListModule module;

  public ProvideRootViewFactory(SnListModule module) {
    this.module = module;
  }

  @Override
  public SnListContract.View2 get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SnListContract.View2> create(SnListModule module) {
    return new ProvideRootViewFactory(module);
  }

  /** Proxies {@link SnListModule#provideView()}. */
   public static SnListContract.View2 provideRootView(SnListModule instance) {
    return instance.provideView();
  }
}
