/*
 * Adapts DigListModule.provideView to a Dagger Factory. get asks the module on each call and
 * rejects null, while proxyProvideView calls the module directly without that check.
 */
package app.dynamic.digList.di;

import com.evratix.thinksnsplus.modules.dynamic.detail.dig_list.DigListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DigListModule_ProvideViewFactory implements Factory<DigListContract.View> {
  private final DigListModule module;

  public DigListModule_ProvideViewFactory(DigListModule module) {
    this.module = module;
  }

  @Override
  public DigListContract.View get() {
    // If the module was built with a null view, this throws NullPointerException with the message
    // below instead of returning null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DigListContract.View> create(DigListModule module) {
    return new DigListModule_ProvideViewFactory(module);
  }

  public static DigListContract.View proxyProvideView(DigListModule instance) {
    return instance.provideView();
  }
}
