/*
 * Turns AddInfoPresenterModule into a view provider. get calls module.provideView and throws
 * NullPointerException if the result is null. As a result, a module holding a null view fails only
 * when a presenter is first built, not when the component is built.
 */
package app.addinfo.di;

import com.evratix.thinksnsplus.modules.information.publish.addinfo.AddInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddInfoPresenterModuleProvideViewFactory implements Factory<AddInfoContract.View> {
  /**
   * The module that Builder.build has already checked to be non-null.
   */
  private final AddInfoPresenterModule module;

  public AddInfoPresenterModuleProvideViewFactory(AddInfoPresenterModule module) {
    this.module = module;
  }

  @Override
  public AddInfoContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddInfoContract.View> create(AddInfoPresenterModule module) {
    return new AddInfoPresenterModuleProvideViewFactory(module);
  }

  /** Proxies {@link AddInfoPresenterModule#provideView()}. */
  public static AddInfoContract.View provideView(AddInfoPresenterModule instance) {
    // Calls the module directly, skipping the null check that get performs.
    return instance.provideView();
  }
}
