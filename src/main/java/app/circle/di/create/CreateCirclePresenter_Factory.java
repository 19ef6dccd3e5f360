/*
 * Builds a ready CreateCirclePresenter for Dagger. get fetches the view from rootViewProvider,
 * passes it to the presenter's constructor, then runs the members injector on the new object and
 * returns it. Each get call therefore yields a new presenter unless an enclosing scope caches the
 * result.
 */
package app.circle.di.create;

import com.evratix.thinksnsplus.modules.circle.create.CreateCircleContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateCirclePresenter_Factory implements Factory<CreateCirclePresenter> {
  private final MembersInjector<CreateCirclePresenter> createCirclePresenterMembersInjector;

  private final Provider<CreateCircleContract.View> rootViewProvider;

  public CreateCirclePresenter_Factory(
      MembersInjector<CreateCirclePresenter> createCirclePresenterMembersInjector,
      Provider<CreateCircleContract.View> rootViewProvider) {
    this.createCirclePresenterMembersInjector = createCirclePresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CreateCirclePresenter get() {
    // The view is the only constructor argument; every other dependency arrives afterwards by
    // field injection, and MembersInjectors.injectMembers returns the same instance it injected.
    return MembersInjectors.injectMembers(
        createCirclePresenterMembersInjector, new CreateCirclePresenter(rootViewProvider.get()));
  }

  public static Factory<CreateCirclePresenter> create(
      MembersInjector<CreateCirclePresenter> createCirclePresenterMembersInjector,
      Provider<CreateCircleContract.View> rootViewProvider) {
    return new CreateCirclePresenter_Factory(createCirclePresenterMembersInjector, rootViewProvider);
  }
}
