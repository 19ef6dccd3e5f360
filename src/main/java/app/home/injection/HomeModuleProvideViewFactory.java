package app.home.injection;

import com.evratix.thinksnsplus.modules.home.HomeContract;

/**
 * Calls module.provideView on every get() and passes the result, with a null message, to
 * k.k.j_2.b.
 */
public final class HomeModuleProvideViewFactory implements k.k.e_2<HomeContract.View> {
  private final HomeModule module;

  public HomeModuleProvideViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.View get() {
    return k.k.j_2.b(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static k.k.e_2<HomeContract.View> create(HomeModule module) {
    return new HomeModuleProvideViewFactory(module);
  }

  /** Proxies {@link HomeModule#provideView()}. */
  public static HomeContract.View provideView(HomeModule instance) {
    // Goes straight to the module, without the k.k.j_2.b step that get() applies.
    return instance.provideView();
  }
}
