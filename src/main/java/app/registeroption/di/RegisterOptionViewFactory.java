/*
 * Adapts RegisterOptionModule.provideView to a Factory. get() asks the module each time and throws
 * NullPointerException if it returns null, so a module built with a null View fails when the
 * presenter is built, not when the module is created.
 */
package app.registeroption.di;

import com.evratix.thinksnsplus.modules.register2.option.RegisterOptionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterOptionViewFactory
    implements Factory<RegisterOptionContract.View> {
  private final RegisterOptionModule module;

  public RegisterOptionViewFactory(RegisterOptionModule module) {
    this.module = module;
  }

  @Override
  public RegisterOptionContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterOptionContract.View> create(RegisterOptionModule module) {
    return new RegisterOptionViewFactory(module);
  }

  /**
   * A static shortcut that calls the module directly and does not check for null.
   */
  public static RegisterOptionContract.View provideView(RegisterOptionModule instance) {
    return instance.provideView();
  }
}
