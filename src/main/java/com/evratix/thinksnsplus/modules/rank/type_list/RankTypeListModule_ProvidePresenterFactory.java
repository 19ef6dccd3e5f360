/*
 * Creates a RankTypeListPresenter by calling its constructor with the view from viewProvider. It
 * then passes the new object through the members injector, so its repository fields are filled
 * before it is returned.
 */
package com.evratix.thinksnsplus.modules.rank.type_list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RankTypeListModule_ProvidePresenterFactory
    implements Factory<RankTypeListPresenter> {
  private final MembersInjector<RankTypeListPresenter> membersInjector;

  private final Provider<RankTypeListContract.View> viewProvider;

  public RankTypeListModule_ProvidePresenterFactory(
      MembersInjector<RankTypeListPresenter> membersInjector,
      Provider<RankTypeListContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public RankTypeListPresenter get() {
    // Field injection happens only after the constructor returns, so the constructor sees the view
    // but none of the injected repository fields yet.
    return MembersInjectors.injectMembers(
        membersInjector, new RankTypeListPresenter(viewProvider.get()));
  }

  public static Factory<RankTypeListPresenter> create(
      MembersInjector<RankTypeListPresenter> membersInjector,
      Provider<RankTypeListContract.View> viewProvider) {
    return new RankTypeListModule_ProvidePresenterFactory(membersInjector, viewProvider);
  }
}
