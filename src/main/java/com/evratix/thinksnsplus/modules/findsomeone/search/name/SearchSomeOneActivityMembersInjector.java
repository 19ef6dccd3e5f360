/*
 * Sets the presenter on a SearchSomeOneActivity. It keeps one SearchSomeOnePresenter provider and,
 * on every injection, passes that provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ConstantConditions")
public final class SearchSomeOneActivityMembersInjector implements MembersInjector<SearchSomeOneActivity> {
  private final Provider<SearchSomeOnePresenter> presenterProvider;

  public SearchSomeOneActivityMembersInjector(Provider<SearchSomeOnePresenter> presenterProvider) {
    // The assert runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored without complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchSomeOneActivity> create(
      Provider<SearchSomeOnePresenter> presenterProvider) {
    return new SearchSomeOneActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchSomeOneActivity instance) {
    // A null activity is refused here with a NullPointerException before the provider is handed
    // on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
