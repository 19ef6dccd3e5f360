/*
 * Creates RankTypeListPresenter instances for Dagger: get() obtains the view from
 * rootViewProvider, constructs the presenter with it, runs the members injector on the new object
 * and returns it. Every get() builds a new presenter.
 */
package app.rank.typelist;

import com.evratix.thinksnsplus.modules.rank.type_list.RankTypeListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RankTypeListPresenter_Factory implements Factory<RankTypeListPresenter> {
  private final MembersInjector<RankTypeListPresenter> rankTypeListPresenterMembersInjector;

  private final Provider<RankTypeListContract.View> rootViewProvider;

  public RankTypeListPresenter_Factory(
      MembersInjector<RankTypeListPresenter> rankTypeListPresenterMembersInjector,
      Provider<RankTypeListContract.View> rootViewProvider) {
    this.rankTypeListPresenterMembersInjector = rankTypeListPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public RankTypeListPresenter get() {
    // Construction happens before field injection, so the injected fields are still unset while
    // the RankTypeListPresenter constructor runs; MembersInjectors.injectMembers returns the same
    // instance it injected.
    return MembersInjectors.injectMembers(
        rankTypeListPresenterMembersInjector,
        new RankTypeListPresenter(rootViewProvider.get()));
  }

  public static Factory<RankTypeListPresenter> create(
      MembersInjector<RankTypeListPresenter> rankTypeListPresenterMembersInjector,
      Provider<RankTypeListContract.View> rootViewProvider) {
    return new RankTypeListPresenter_Factory(rankTypeListPresenterMembersInjector, rootViewProvider);
  }
}
