/*
 * Supplies the PreCircleContract.View held by a PreCirclePresenterModule.
 */
package app.circle.pre;

import com.evratix.thinksnsplus.modules.circle.pre.PreCircleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreCircleViewFactory implements Factory<PreCircleContract.View> {
  private final PreCirclePresenterModule module;

  public PreCircleViewFactory(PreCirclePresenterModule module) {
    this.module = module;
  }

  @Override
  public PreCircleContract.View get() {
    // A null from provideView throws NullPointerException with this message. proxyProvideView
    // below calls provideView without that check.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreCircleContract.View> create(PreCirclePresenterModule module) {
    return new PreCircleViewFactory(module);
  }

  /** Proxies {@link PreCirclePresenterModule#provideView()}. */
  public static PreCircleContract.View proxyProvideView(PreCirclePresenterModule instance) {
    return instance.provideView();
  }
}
