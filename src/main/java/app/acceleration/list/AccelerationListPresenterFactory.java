/*
 * Dagger factory that creates a new AccelerationListPresenter on every get call: it passes the
 * view from rootViewProvider to the constructor, then runs the members injector to fill the
 * presenter's injected fields.
 */
package app.acceleration.list;

import com.evratix.thinksnsplus.modules.home.acceleration.list.AccelerationListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccelerationListPresenterFactory implements Factory<AccelerationListPresenter> {
  private final MembersInjector<AccelerationListPresenter> membersInjector;

  private final Provider<AccelerationListContract.View> rootViewProvider;

  public AccelerationListPresenterFactory(
      MembersInjector<AccelerationListPresenter> accelerationListPresenterMembersInjector,
      Provider<AccelerationListContract.View> rootViewProvider) {
    this.membersInjector = accelerationListPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public AccelerationListPresenter get() {
    // Fields are injected only after the constructor returns, so the presenter's repository field
    // is still null during construction.
    return MembersInjectors.injectMembers(
        membersInjector,  new AccelerationListPresenter(rootViewProvider.get()));
  }

  /**
   * Static entry point that DaggerAccelerationListComponent uses to build this factory.
   */
  public static Factory<AccelerationListPresenter> create(
      MembersInjector<AccelerationListPresenter> accelerationListPresenterMembersInjector,
      Provider<AccelerationListContract.View> rootViewProvider) {
    return new AccelerationListPresenterFactory(
        accelerationListPresenterMembersInjector, rootViewProvider);
  }
}
