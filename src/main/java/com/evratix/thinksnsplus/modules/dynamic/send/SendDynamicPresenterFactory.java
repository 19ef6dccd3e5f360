/*
 * Builds SendDynamicPresenter instances. Each get() takes the view from viewProvider, passes it to
 * the constructor, then runs the members injector on the new object and returns it. Nothing is
 * cached here; the component wraps this factory in DoubleCheck to keep a single presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendDynamicPresenterFactory implements Factory<SendDynamicPresenter> {
  private final MembersInjector<SendDynamicPresenter> presenterMembersInjector;

  private final Provider<SendDynamicContract.View> viewProvider;

  @Override
  public SendDynamicPresenter get() {
    return newPresenter();
  }

  public SendDynamicPresenterFactory(
      MembersInjector<SendDynamicPresenter> presenterMembersInjector,
      Provider<SendDynamicContract.View> viewProvider
      ) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  /**
   * Construction comes before injection, so while the presenter's constructor runs it sees only
   * the view and its injected fields are still unset.
   */
  public SendDynamicPresenter newPresenter() {
    return MembersInjectors.injectMembers(presenterMembersInjector, new SendDynamicPresenter(viewProvider.get()));
  }

  public static Factory<SendDynamicPresenter> create(
      MembersInjector<SendDynamicPresenter> presenterMembersInjector,
      Provider<SendDynamicContract.View> viewProvider) {
    return new SendDynamicPresenterFactory(presenterMembersInjector, viewProvider);
  }
}
