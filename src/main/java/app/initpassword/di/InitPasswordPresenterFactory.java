/*
 * Dagger factory for InitPasswordPresenter: each get obtains the view from its provider,
 * constructs a presenter with it, then runs the members injector so the presenter's injected
 * fields are filled before it is handed out.
 */
package app.initpassword.di;

import com.evratix.thinksnsplus.modules.settings.init_password.InitPasswordContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InitPasswordPresenterFactory implements Factory<InitPasswordPresenter> {
  private final MembersInjector<InitPasswordPresenter> membersInjector;

  private final Provider<InitPasswordContract.View> rootViewProvider;

  public InitPasswordPresenterFactory(
      MembersInjector<InitPasswordPresenter> membersInjector,
      Provider<InitPasswordContract.View> rootViewProvider) {
    this.membersInjector = membersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public InitPasswordPresenter get() {
    // MembersInjectors.injectMembers returns the same presenter it was given, now injected, so the
    // caller receives it only after every field is set.
    return MembersInjectors.injectMembers(membersInjector, new InitPasswordPresenter(rootViewProvider.get()));
  }

  public static Factory<InitPasswordPresenter> create(
      MembersInjector<InitPasswordPresenter> membersInjector,
      Provider<InitPasswordContract.View> rootViewProvider) {
    return new InitPasswordPresenterFactory(membersInjector, rootViewProvider);
  }
}
