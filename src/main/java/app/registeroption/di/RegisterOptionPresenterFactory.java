/*
 * Creates a new RegisterOptionPresenter on each get(). It takes a View from its provider,
 * constructs the presenter, then runs member injection on it before returning it.
 */
package app.registeroption.di;

import com.evratix.thinksnsplus.modules.register2.option.RegisterOptionContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterOptionPresenterFactory
    implements Factory<RegisterOptionPresenter> {
  private final MembersInjector<RegisterOptionPresenter> membersInjector;

  private final Provider<RegisterOptionContract.View> rootViewProvider;

  public RegisterOptionPresenterFactory(
      MembersInjector<RegisterOptionPresenter> membersInjector,
      Provider<RegisterOptionContract.View> rootViewProvider) {
    this.membersInjector = membersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public RegisterOptionPresenter get() {
    // Constructor injection happens before field injection, so inherited fields are still unset
    // inside the RegisterOptionPresenter constructor. MembersInjectors.injectMembers returns the
    // same instance it was given.
    return MembersInjectors.injectMembers(membersInjector, new RegisterOptionPresenter(rootViewProvider.get()));
  }

  public static Factory<RegisterOptionPresenter> create(
      MembersInjector<RegisterOptionPresenter> membersInjector,
      Provider<RegisterOptionContract.View> rootViewProvider) {
    return new RegisterOptionPresenterFactory(membersInjector, rootViewProvider);
  }
}
