/*
 * Builds a new ChooseGenderPresenter on every get() call, passing the view from the provider to
 * the constructor.
 */
package app.register.gender.di;

import com.evratix.thinksnsplus.modules.register.gender.ChooseGenderContract;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChooseGenderPresenter_Factory implements Factory<ChooseGenderPresenter> {
  private final MembersInjector<ChooseGenderPresenter> chooseGenderPresenterMembersInjector;

  private final Provider<ChooseGenderContract.View> rootViewProvider;

  public ChooseGenderPresenter_Factory(
      MembersInjector<ChooseGenderPresenter> chooseGenderPresenterMembersInjector,
      Provider<ChooseGenderContract.View> rootViewProvider) {
    this.chooseGenderPresenterMembersInjector = chooseGenderPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ChooseGenderPresenter get() {
    // The constructor runs first and the members injector fills the fields afterwards, so the
    // presenter returned here has every injected field set, but its constructor never sees them.
    return MembersInjectors.injectMembers(
        chooseGenderPresenterMembersInjector, new ChooseGenderPresenter(rootViewProvider.get()));
  }

  public static Factory<ChooseGenderPresenter> create(
      MembersInjector<ChooseGenderPresenter> chooseGenderPresenterMembersInjector,
      Provider<ChooseGenderContract.View> rootViewProvider) {
    return new ChooseGenderPresenter_Factory(
        chooseGenderPresenterMembersInjector, rootViewProvider);
  }
}
