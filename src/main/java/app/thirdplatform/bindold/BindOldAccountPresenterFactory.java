/*
 * Creates BindOldAccountPresenter instances by constructing each one with a view from a provider
 * and then running field injection on it.
 */
package app.thirdplatform.bindold;

import com.evratix.thinksnsplus.modules.third_platform.bind.BindOldAccountContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindOldAccountPresenterFactory implements Factory<BindOldAccountPresenter> {
  private final MembersInjector<BindOldAccountPresenter> bindOldAccountPresenterMembersInjector;

  private final Provider<BindOldAccountContract.View> rootViewProvider;

  public BindOldAccountPresenterFactory(
      MembersInjector<BindOldAccountPresenter> bindOldAccountPresenterMembersInjector,
      Provider<BindOldAccountContract.View> rootViewProvider) {
    this.bindOldAccountPresenterMembersInjector = bindOldAccountPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Each call builds a new presenter. rootViewProvider.get() is called once for the constructor,
   * and the members injector then fills the remaining fields before the presenter is returned.
   * Constructor arguments are therefore available before any injected field is set.
   */
  @Override
  public BindOldAccountPresenter get() {
    return MembersInjectors.injectMembers(
        bindOldAccountPresenterMembersInjector,
        new BindOldAccountPresenter(rootViewProvider.get()));
  }

  public static Factory<BindOldAccountPresenter> create(
      MembersInjector<BindOldAccountPresenter> bindOldAccountPresenterMembersInjector,
      Provider<BindOldAccountContract.View> rootViewProvider) {
    return new BindOldAccountPresenterFactory(
        bindOldAccountPresenterMembersInjector, rootViewProvider);
  }
}
