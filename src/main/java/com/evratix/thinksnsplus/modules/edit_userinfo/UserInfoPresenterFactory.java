/*
 * Builds a UserInfoPresenter from the module's view and then fills its fields through the given
 * member injector; the component caches the result with DoubleCheck.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
  private final MembersInjector<UserInfoPresenter> membersInjector;
  private final Provider<UserInfoContract.View> viewProvider;

  public UserInfoPresenterFactory(
      MembersInjector<UserInfoPresenter> membersInjector,
      Provider<UserInfoContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // The constructor runs first and injection second, so fields the injector sets are still unset
    // inside the constructor; each call makes a fresh presenter and asks for a fresh view.
    return MembersInjectors.injectMembers(membersInjector, new UserInfoPresenter(viewProvider.get()));
  }

  public static Factory<UserInfoPresenter> create(
      MembersInjector<UserInfoPresenter> membersInjector,
      Provider<UserInfoContract.View> viewProvider) {
    return new UserInfoPresenterFactory(membersInjector, viewProvider);
  }
}
