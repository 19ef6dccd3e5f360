/*
 * Fills the presenter field of QASearchListFragment from a Provider<QASearchListPresenter> when
 * Dagger injects the fragment.
 */
package com.evratix.thinksnsplus.modules.q_a.search.list.qa;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QASearchListFragmentMembersInjector implements MembersInjector<QASearchListFragment> {
  private final Provider<QASearchListPresenter> presenterProvider;

  public QASearchListFragmentMembersInjector(Provider<QASearchListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QASearchListFragment> create(Provider<QASearchListPresenter> presenterProvider) {
    return new QASearchListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QASearchListFragment instance) {
    // A null fragment fails at once with this message, so no assignment is attempted on null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two fragments share a presenter depends on
    // the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets the same field as injectMembers but skips the null check.
   */
  public static void injectPresenter(
      QASearchListFragment instance, Provider<QASearchListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
