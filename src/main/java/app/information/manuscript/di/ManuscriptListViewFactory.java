/*
 * Adapts ManuscriptListPresenterModule.provideView() to Dagger's Factory interface, so the
 * component can pass the view around as a provider.
 */
package app.information.manuscript.di;

import com.evratix.thinksnsplus.modules.information.my_info.ManuscriptListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManuscriptListViewFactory implements Factory<ManuscriptListContract.View> {
  private final ManuscriptListPresenterModule module;

  public ManuscriptListViewFactory(ManuscriptListPresenterModule module) {
    this.module = module;
  }

  @Override
  public ManuscriptListContract.View get() {
    // Calls the module on every get(); a null view throws NullPointerException with this message
    // at injection time, not when the module is built.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManuscriptListContract.View> create(ManuscriptListPresenterModule module) {
    return new ManuscriptListViewFactory(module);
  }

  /** Proxies {@link ManuscriptListPresenterModule#provideView()}. */
  public static ManuscriptListContract.View proxyProvideView(ManuscriptListPresenterModule instance) {
    // Unlike get(), returns the module's view without a null check.
    return instance.provideView();
  }
}
