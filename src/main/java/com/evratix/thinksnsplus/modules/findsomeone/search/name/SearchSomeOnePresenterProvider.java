/*
 * Builds SearchSomeOnePresenter objects. Each get() takes a view and a UserRepository2 from their
 * providers, passes them to the presenter constructor, runs the members injector on the new object
 * and returns it. Nothing is cached, so every call returns a separate presenter; the component
 * uses this factory for both the activity and the search fragment.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("ConstantConditions")
public final class SearchSomeOnePresenterProvider implements Factory<SearchSomeOnePresenter> {
  private final MembersInjector<SearchSomeOnePresenter> presenterMembersInjector;

  private final Provider<SearchSomeOneContract.View> view;

  private final Provider<UserRepository2> userRepository2;

  public SearchSomeOnePresenterProvider(
      MembersInjector<SearchSomeOnePresenter> presenterMembersInjector,
      Provider<SearchSomeOneContract.View> view,
      Provider<UserRepository2> userRepository2) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert view != null;
    this.view = view;
    assert userRepository2 != null;
    this.userRepository2 = userRepository2;
  }

  @Override
  public SearchSomeOnePresenter get() {
    // Construction has to happen first because the constructor takes the view and UserRepository2.
    // MembersInjectors.injectMembers then fills the remaining fields on that same object and
    // returns it.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new SearchSomeOnePresenter(view.get(), userRepository2.get()));
  }

  public static Factory<SearchSomeOnePresenter> create(
      MembersInjector<SearchSomeOnePresenter> presenterMembersInjector,
      Provider<SearchSomeOneContract.View> view,
      Provider<UserRepository2> userRepository2) {
    return new SearchSomeOnePresenterProvider(presenterMembersInjector, view, userRepository2);
  }
}
