/*
 * Supplies the view from the module to the graph. get() checks for null on every call and throws a
 * NullPointerException if provideView returns null, while proxyProvideView returns the module's
 * value without that check.
 */
package app.register.gender.di;

import com.evratix.thinksnsplus.modules.register.gender.ChooseGenderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseGenderPresenterModule_ProvideViewFactory
    implements Factory<ChooseGenderContract.View> {
  private final ChooseGenderPresenterModule module;

  public ChooseGenderPresenterModule_ProvideViewFactory(ChooseGenderPresenterModule module) {

    this.module = module;
  }

  @Override
  public ChooseGenderContract.View get() {

    // The null check runs when the view is requested, not when the factory is created, so a null
    // view shows up only at injection time.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChooseGenderContract.View> create(ChooseGenderPresenterModule module) {
    return new ChooseGenderPresenterModule_ProvideViewFactory(module);
  }

  public static ChooseGenderContract.View proxyProvideView(ChooseGenderPresenterModule instance) {
    return instance.provideView();
  }
}
