/*
 * Builds all-circle container presenters for the dependency graph: each get call constructs a new
 * presenter from the view its provider supplies, then runs the members injector over it and
 * returns it.
 */
package app.circle.di.presenter;

import com.evratix.thinksnsplus.modules.circle.all_circle.container.AllCircleContainerContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
  "rawtypes"
})
public final class CircleContainerPresenterFactory implements Factory<AllCircleContainerPresenter> {
  private final MembersInjector<AllCircleContainerPresenter> allCircleContainerPresenterMembersInjector;

  private final Provider<AllCircleContainerContract.View> rootViewProvider;

  public CircleContainerPresenterFactory(
      MembersInjector<AllCircleContainerPresenter> allCircleContainerPresenterMembersInjector,
      Provider<AllCircleContainerContract.View> rootViewProvider) {
    this.allCircleContainerPresenterMembersInjector = allCircleContainerPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public AllCircleContainerPresenter get() {
    // Construction comes first and injection second, so fields filled by the injector are still
    // unset while the presenter constructor runs; the view is requested again from
    // rootViewProvider on every call.
    return MembersInjectors.injectMembers(allCircleContainerPresenterMembersInjector, new AllCircleContainerPresenter(rootViewProvider.get()));
  }

  public static Factory<AllCircleContainerPresenter> create(
      MembersInjector<AllCircleContainerPresenter> allCircleContainerPresenterMembersInjector,
      Provider<AllCircleContainerContract.View> rootViewProvider) {
    return new CircleContainerPresenterFactory(allCircleContainerPresenterMembersInjector, rootViewProvider);
  }
}
