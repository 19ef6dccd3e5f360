/*
 * Gives a SearchActivity its presenter by passing the stored presenter provider, not a presenter
 * value, to BaseActivity_MembersInjector.injectMPresenter; DaggerInfoSearchComponent builds it
 * through create.
 */
package com.evratix.thinksnsplus.modules.information.infosearch;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<MusicCommentActivityMembersInjector> presenterProvider;

  public SearchActivityMembersInjector(
      Provider<MusicCommentActivityMembersInjector> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // A null activity throws NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }

  public static MembersInjector<SearchActivity> create(
      Provider<MusicCommentActivityMembersInjector> presenterProvider) {
    return new SearchActivityMembersInjector(presenterProvider);
  }
}
