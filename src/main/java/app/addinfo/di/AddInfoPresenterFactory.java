/*
 * Builds AddInfoPresenter instances. get takes the view from rootViewProvider for the constructor,
 * then runs the members injector to fill the repository and DAO fields, and returns that same
 * instance. Nothing is cached, so every get yields a new presenter.
 */
package app.addinfo.di;

import com.evratix.thinksnsplus.modules.information.publish.addinfo.AddInfoContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddInfoPresenterFactory implements Factory<AddInfoPresenter> {
  private final MembersInjector<AddInfoPresenter> addInfoPresenterMembersInjector;

  private final Provider<AddInfoContract.View> rootViewProvider;

  public AddInfoPresenterFactory(
      MembersInjector<AddInfoPresenter> addInfoPresenterMembersInjector,
      Provider<AddInfoContract.View> rootViewProvider) {
    this.addInfoPresenterMembersInjector = addInfoPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public AddInfoPresenter get() {
    // Construction has to come first because the members injector works on an existing object. The
    // presenter is ready for use only after injectMembers returns it.
    return MembersInjectors.injectMembers(
        addInfoPresenterMembersInjector, new AddInfoPresenter(rootViewProvider.get()));
  }

  public static Factory<AddInfoPresenter> create(
      MembersInjector<AddInfoPresenter> addInfoPresenterMembersInjector,
      Provider<AddInfoContract.View> rootViewProvider) {
    return new AddInfoPresenterFactory(addInfoPresenterMembersInjector, rootViewProvider);
  }
}
