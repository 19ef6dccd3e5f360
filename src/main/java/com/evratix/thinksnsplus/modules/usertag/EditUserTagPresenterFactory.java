/*
 * Creates a new EditUserTagPresenter on each get. It asks viewProvider for a view, passes that
 * view to the presenter's constructor, then lets presenterInjector fill the presenter's fields
 * before returning it.
 */
package com.evratix.thinksnsplus.modules.usertag;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditUserTagPresenterFactory implements Factory<EditUserTagPresenter> {
  private static final boolean assertionsOff;
  private final MembersInjector<EditUserTagPresenter> presenterInjector;

  private final Provider<EditUserTagContract.View> viewProvider;

  static {
    assertionsOff = true;
  }

  public EditUserTagPresenterFactory(
      MembersInjector<EditUserTagPresenter> presenterInjector, Provider<EditUserTagContract.View> viewProvider) {
    // assertionsOff is always true, so neither check throws and a null provider is stored as
    // given.
    if (!assertionsOff && presenterInjector == null) {
      throw new AssertionError();
    }
    this.presenterInjector = presenterInjector;
    if (!assertionsOff && viewProvider == null) {
      throw new AssertionError();
    }
    this.viewProvider = viewProvider;
  }

  @Override
  public EditUserTagPresenter get() {
    return providePresenter();
  }

  public EditUserTagPresenter providePresenter() {
    // The view is fetched first because the constructor needs it. Injection runs on the finished
    // object, and MembersInjectors.injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        presenterInjector, new EditUserTagPresenter(viewProvider.get()));
  }

  public static Factory<EditUserTagPresenter> create(
      MembersInjector<EditUserTagPresenter> presenterInjector, Provider<EditUserTagContract.View> viewProvider) {
    return new EditUserTagPresenterFactory(presenterInjector, viewProvider);
  }
}
