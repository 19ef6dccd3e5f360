/*
 * Supplies the registration view from a RegisterNamePwdModule, either through get() on the stored
 * module or through the static proxy for a module the caller passes in.
 */
package app.register.namepwd;

import static dagger.internal.Preconditions.checkNotNull;

import com.evratix.thinksnsplus.modules.register2.namepwd.RegisterNamePwdContract;

import dagger.internal.Factory;

public final class RegisterNamePwdViewFactory implements Factory<RegisterNamePwdContract.View> {

  private final RegisterNamePwdModule module;

  public RegisterNamePwdViewFactory(RegisterNamePwdModule module) {
    this.module = module;
  }

  public static Factory<RegisterNamePwdContract.View> create(RegisterNamePwdModule module) {
    return new RegisterNamePwdViewFactory(module);
  }

  /** Proxies {@link RegisterNamePwdModule#provideView()}. */
  public static RegisterNamePwdContract.View proxyProvideView(RegisterNamePwdModule instance) {
    return instance.provideView();
  }

  @Override
  public RegisterNamePwdContract.View get() {
    // get() throws NullPointerException if the module holds a null view, while proxyProvideView
    // returns whatever the module holds, null included.
    return checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
