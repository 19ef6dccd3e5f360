/*
 * Dagger factory for the init-password view: get reads the view from InitPasswordViewModule, and
 * create wraps a module instance in a new factory.
 */
package app.initpassword.di;

import com.evratix.thinksnsplus.modules.settings.init_password.InitPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InitPasswordViewFactory implements Factory<InitPasswordContract.View> {
  private final InitPasswordViewModule module;

  public InitPasswordViewFactory(InitPasswordViewModule module) {
    this.module = module;
  }

  @Override
  public InitPasswordContract.View get() {
    // A null view from the module throws a NullPointerException with this message rather than
    // being returned.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InitPasswordContract.View> create(InitPasswordViewModule module) {
    return new InitPasswordViewFactory(module);
  }
}
