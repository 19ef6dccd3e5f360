/*
 * Assigns the fragment's mFindSomeOneListPresenter from a presenter provider. The component uses
 * create and injectMembers. The static injectPresenter makes the same assignment but does not
 * check the instance for null.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindSomeOneListFragmentMembersInjector implements MembersInjector<FindSomeOneListFragment> {
  private final Provider<FindSomeOneListPresenter> presenterProvider;

  public FindSomeOneListFragmentMembersInjector(Provider<FindSomeOneListPresenter> presenterProvider) {
    // Checked only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FindSomeOneListFragment> create(
      Provider<FindSomeOneListPresenter> presenterProvider) {
    return new FindSomeOneListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FindSomeOneListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes whatever the provider returns. The component passes its DoubleCheck provider, so
    // repeated injections get the same presenter.
    instance.mFindSomeOneListPresenter = presenterProvider.get();
  }

  public static void injectPresenter(
      FindSomeOneListFragment instance, Provider<FindSomeOneListPresenter> presenterProvider) {
    instance.mFindSomeOneListPresenter = presenterProvider.get();
  }
}
