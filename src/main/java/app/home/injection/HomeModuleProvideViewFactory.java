package app.home.injection;

import com.evratix.thinksnsplus.modules.home.HomeContract;

/**
 * Calls module.provideView on every get() and passes the result, with a null message, to
 * dagger.internal.Preconditions.b.
 */
public final class HomeModuleProvideViewFactory implements dagger.internal.Factory<HomeContract.View> {
  private final HomeModule module;

  public HomeModuleProvideViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.View get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<HomeContract.View> create(HomeModule module) {
    return new HomeModuleProvideViewFactory(module);
  }

  /** Proxies {@link HomeModule#provideView()}. */
  public static HomeContract.View provideView(HomeModule instance) {
    // Goes straight to the module, without the dagger.internal.Preconditions.checkNotNull step that get() applies.
    return instance.provideView();
  }
}
