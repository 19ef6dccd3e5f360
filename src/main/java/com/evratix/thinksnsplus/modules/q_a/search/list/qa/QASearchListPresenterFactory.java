/*
 * Creates QASearchListPresenter instances for Dagger. The view from viewProvider goes into the
 * constructor, and membersInjector then fills the presenter's injected fields before the instance
 * is returned.
 */
package com.evratix.thinksnsplus.modules.q_a.search.list.qa;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QASearchListPresenterFactory implements Factory<QASearchListPresenter> {
  private final MembersInjector<QASearchListPresenter> membersInjector;

  private final Provider<QASearchListContract.View> viewProvider;

  public QASearchListPresenterFactory(
      MembersInjector<QASearchListPresenter> membersInjector,
      Provider<QASearchListContract.View> viewProvider) {
    // These checks run only when Java assertions are enabled. With assertions off, a null provider
    // is stored and fails on its first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public QASearchListPresenter get() {
    // Each call constructs a new presenter, so field injection happens once for each presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new QASearchListPresenter(viewProvider.get()));
  }

  public static Factory<QASearchListPresenter> create(
      MembersInjector<QASearchListPresenter> membersInjector,
      Provider<QASearchListContract.View> viewProvider) {
    return new QASearchListPresenterFactory(membersInjector, viewProvider);
  }

}
