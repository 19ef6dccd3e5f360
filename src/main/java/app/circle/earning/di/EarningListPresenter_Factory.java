/*
 * Builds EarningListPresenter instances: get() constructs a presenter around the view taken from
 * the root-view provider, then runs the members injector over it and returns that same object. No
 * instance is kept, so each call yields a separately built presenter; create is the static way to
 * wire the factory.
 */
package app.circle.earning.di;

import com.evratix.thinksnsplus.modules.circle.manager.earning.record.EarningListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EarningListPresenter_Factory implements Factory<EarningListPresenter> {
  private final MembersInjector<EarningListPresenter> membersInjector;

  private final Provider<EarningListContract.View> rootViewProvider;

  public EarningListPresenter_Factory(
          MembersInjector<EarningListPresenter> membersInjector,
      Provider<EarningListContract.View> rootViewProvider) {
    this.membersInjector = membersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public EarningListPresenter get() {
    // The view is fetched while the constructor runs, and field injection only follows afterwards,
    // so the constructor can rely on nothing but the view.
    return MembersInjectors.injectMembers(
        membersInjector, new EarningListPresenter(rootViewProvider.get()));
  }

  public static Factory<EarningListPresenter> create(
          MembersInjector<EarningListPresenter> membersInjector,
          Provider<EarningListContract.View> rootViewProvider) {
    return new EarningListPresenter_Factory(membersInjector, rootViewProvider);
  }
}
