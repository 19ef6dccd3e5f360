/*
 * Turns MyShareCodeModule.provideView into a Factory: get() asks the module every time and rejects
 * a null view, while proxyProvideView calls the module without any null check.
 */
package app.injection.repository;

import com.evratix.thinksnsplus.modules.home.mine.sharecode.MyShareCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyShareCodeModule_ProvideViewFactory implements Factory<MyShareCodeContract.View> {
  private final MyShareCodeModule module;

  public MyShareCodeModule_ProvideViewFactory(MyShareCodeModule module) {
    this.module = module;
  }

  public static Factory<MyShareCodeContract.View> create(MyShareCodeModule module) {
    return new MyShareCodeModule_ProvideViewFactory(module);
  }

  /** Proxies {@link MyShareCodeModule#provideView()}. */
  public static MyShareCodeContract.View proxyProvideView(MyShareCodeModule instance) {
    return instance.provideView();
  }

  @Override
  public MyShareCodeContract.View get() {
    // A null view stored in the module surfaces here as a NullPointerException, at the first get()
    // rather than when the component is built.
    return Preconditions.checkNotNull(
            module.provideView(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
