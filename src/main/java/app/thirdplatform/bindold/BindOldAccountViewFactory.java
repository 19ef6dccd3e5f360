/*
 * Adapts BindOldAccountPresenterModule's provideView() into a Dagger factory, adding a null check
 * on what the module returns.
 */
package app.thirdplatform.bindold;

import com.evratix.thinksnsplus.modules.third_platform.bind.BindOldAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindOldAccountViewFactory implements Factory<BindOldAccountContract.View> {
  private final BindOldAccountPresenterModule module;

  public BindOldAccountViewFactory(BindOldAccountPresenterModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every get() and throws a NullPointerException with this message when the
   * module holds a null view.
   */
  @Override
  public BindOldAccountContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindOldAccountContract.View> create(BindOldAccountPresenterModule module) {
    return new BindOldAccountViewFactory(module);
  }
}
