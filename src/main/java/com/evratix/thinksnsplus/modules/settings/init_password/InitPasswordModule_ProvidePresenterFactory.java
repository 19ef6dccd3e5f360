/*
 * Produces an InitPasswordPresenter by constructing it with the view from viewProvider and then
 * running the presenter members injector on the new instance.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InitPasswordModule_ProvidePresenterFactory implements Factory<InitPasswordPresenter> {

  private final MembersInjector<InitPasswordPresenter> membersInjector;

  private final Provider<InitPasswordContract.View> viewProvider;

  public InitPasswordModule_ProvidePresenterFactory(
      MembersInjector<InitPasswordPresenter> membersInjector,
      Provider<InitPasswordContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  /**
   * Each call builds a fresh presenter and injects its fields only after the constructor returns,
   * so those fields are still null inside the constructor. DaggerInitPasswordComponent wraps this
   * factory in DoubleCheck, so it runs once per component.
   */
  @Override
  public InitPasswordPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new InitPasswordPresenter(viewProvider.get()));
  }

  public static Factory<InitPasswordPresenter> create(
      MembersInjector<InitPasswordPresenter> membersInjector,
      Provider<InitPasswordContract.View> viewProvider) {
    return new InitPasswordModule_ProvidePresenterFactory(membersInjector, viewProvider);
  }
}
