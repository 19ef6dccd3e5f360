/*
 * Turns the module's provideRootView into a Factory for the component: get checks the result for
 * null, while proxyProvideRootView calls the method with no check.
 */
package diagnose.blackbox.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlackBoxMainPresenterModule_ProvideRootViewFactory
    implements Factory<BlackBoxMainContract.View2> {
  private final BlackBoxMainPresenterModule module;

  public BlackBoxMainPresenterModule_ProvideRootViewFactory(BlackBoxMainPresenterModule module) {
    this.module = module;
  }

  public static Factory<BlackBoxMainContract.View2> create(BlackBoxMainPresenterModule module) {
    return new BlackBoxMainPresenterModule_ProvideRootViewFactory(module);
  }

  /** Proxies {@link BlackBoxMainPresenterModule#provideRootView()}. */
  public static BlackBoxMainContract.View2 proxyProvideRootView(BlackBoxMainPresenterModule instance) {
    return instance.provideRootView();
  }

  @Override
  public BlackBoxMainContract.View2 get() {
    // A module built with a null view makes this throw NullPointerException when the presenter is
    // created, not when the module is set.
    return Preconditions.checkNotNull(
        module.provideRootView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
