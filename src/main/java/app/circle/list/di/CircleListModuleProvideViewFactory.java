/*
 * Dagger factory that returns the view held by the list module and fails fast if the module
 * returns null.
 */
package app.circle.list.di;

import com.evratix.thinksnsplus.modules.circle.all_circle.CircleListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CircleListModuleProvideViewFactory implements Factory<CircleListContract.View> {
  private final CircleListModule module;
  public CircleListModuleProvideViewFactory(CircleListModule module) {
    this.module = module;
  }

  @Override
  public CircleListContract.View get() {
    // checkNotNull throws a NullPointerException with this message when provideView returns null,
    // because the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");

  }

  public static Factory<CircleListContract.View> create(CircleListModule module) {
    return new CircleListModuleProvideViewFactory(module);
  }

  /**
   * The static form calls the module directly and skips the null check that get performs.
   */
  public static CircleListContract.View provideView(CircleListModule instance) {
    return instance.provideView();
  }
}
