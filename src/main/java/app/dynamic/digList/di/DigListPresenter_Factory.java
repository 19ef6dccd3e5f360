/*
 * Creates a DigListPresenter in two steps: the constructor takes the view from the view provider,
 * then the members injector fills the remaining fields. Nothing is cached here, so every get
 * builds a new presenter.
 */
package app.dynamic.digList.di;

import com.evratix.thinksnsplus.modules.dynamic.detail.dig_list.DigListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DigListPresenter_Factory implements Factory<DigListPresenter> {
  private final MembersInjector<DigListPresenter> digListPresenterMembersInjector;

  private final Provider<DigListContract.View> rootViewProvider;

  public DigListPresenter_Factory(
      MembersInjector<DigListPresenter> digListPresenterMembersInjector,
      Provider<DigListContract.View> rootViewProvider) {
    this.digListPresenterMembersInjector = digListPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public DigListPresenter get() {
    // Field injection runs only after the constructor returns, so the constructor can use the view
    // but none of the injected repositories or DAOs. MembersInjectors.injectMembers hands back the
    // same instance once it is filled.
    return MembersInjectors.injectMembers(
        digListPresenterMembersInjector, new DigListPresenter(rootViewProvider.get()));
  }

  public static Factory<DigListPresenter> create(
      MembersInjector<DigListPresenter> digListPresenterMembersInjector,
      Provider<DigListContract.View> rootViewProvider) {
    return new DigListPresenter_Factory(digListPresenterMembersInjector, rootViewProvider);
  }
}
