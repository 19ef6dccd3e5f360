/*
 * Creates RegisterEmailCodePresenter instances for the component: each get builds a new presenter
 * around the view from the view provider and then passes it through the members injector before
 * returning it.
 */
package com.evratix.thinksnsplus.modules.register2.emailcode;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterEmailCodePresenterFactory
    implements Factory<RegisterEmailCodePresenter> {
  private final MembersInjector<RegisterEmailCodePresenter> membersInjector;

  private final Provider<RegisterEmailCodeContract.View> viewProvider;

  /**
   * Both inputs are required; the asserts catch null only when assertions are enabled, otherwise a
   * null shows up on the first get.
   */
  public RegisterEmailCodePresenterFactory(
      MembersInjector<RegisterEmailCodePresenter> membersInjector,
      Provider<RegisterEmailCodeContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public RegisterEmailCodePresenter get() {
    // The view is fetched on every call, so each new presenter gets whatever view the provider
    // returns at that moment.
    return MembersInjectors.injectMembers(
        membersInjector, new RegisterEmailCodePresenter(viewProvider.get()));
  }

  public static Factory<RegisterEmailCodePresenter> create(
      MembersInjector<RegisterEmailCodePresenter> membersInjector,
      Provider<RegisterEmailCodeContract.View> viewProvider) {
    return new RegisterEmailCodePresenterFactory(membersInjector, viewProvider);
  }
}
