/*
 * Creates a RegisterNamePwdPresenter on every get(). It constructs the presenter with the view
 * from the root-view provider, runs the members injector on it and returns the injected instance.
 * The factory does no caching of its own.
 */
package app.register.namepwd;

import com.evratix.thinksnsplus.modules.register2.namepwd.RegisterNamePwdContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterNamePwdPresenterFactory implements Factory<RegisterNamePwdPresenter> {

  private final MembersInjector<RegisterNamePwdPresenter> registerNamePwdPresenterMembersInjector;

  private final Provider<RegisterNamePwdContract.View> rootViewProvider;

  public RegisterNamePwdPresenterFactory(
      MembersInjector<RegisterNamePwdPresenter> registerNamePwdPresenterMembersInjector,
      Provider<RegisterNamePwdContract.View> rootViewProvider) {
    this.registerNamePwdPresenterMembersInjector = registerNamePwdPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  public static Factory<RegisterNamePwdPresenter> create(
      MembersInjector<RegisterNamePwdPresenter> registerNamePwdPresenterMembersInjector,
      Provider<RegisterNamePwdContract.View> rootViewProvider) {
    return new RegisterNamePwdPresenterFactory(registerNamePwdPresenterMembersInjector, rootViewProvider);
  }

  @Override
  public RegisterNamePwdPresenter get() {
    // The constructor runs before field injection, so the context and repository fields are still
    // unset while the constructor executes. The component wraps this factory in DoubleCheck to get
    // a single presenter.
    return MembersInjectors.injectMembers(registerNamePwdPresenterMembersInjector, new RegisterNamePwdPresenter(rootViewProvider.get()));
  }
}
