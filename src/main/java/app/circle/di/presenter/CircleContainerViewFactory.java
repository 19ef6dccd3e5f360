/*
 * Exposes CircleContainerModule as a Factory so the graph can request the container view, turning
 * a null view into a NullPointerException instead of passing it on.
 */
package app.circle.di.presenter;

import com.evratix.thinksnsplus.modules.circle.all_circle.container.AllCircleContainerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
  "rawtypes"
})
public final class CircleContainerViewFactory implements Factory<AllCircleContainerContract.View> {
  private final CircleContainerModule module;

  public CircleContainerViewFactory(CircleContainerModule module) {
    this.module = module;
  }

  @Override
  public AllCircleContainerContract.View get() {
    // The module holds a single view reference, so every call returns the same object.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllCircleContainerContract.View> create(CircleContainerModule module) {
    return new CircleContainerViewFactory(module);
  }

  /**
   * Proxies {@link CircleContainerModule#provideView()}.
   */
  public static AllCircleContainerContract.View proxyProvideView(CircleContainerModule instance) {
    // Unlike get, this returns whatever provideView gives, null included, with no check.
    return instance.provideView();
  }
}
