/*
 * Creates DynamicCommentTollPresenter instances for the component. Each get() builds a presenter
 * around the view from viewProvider and then runs the members injector on it, so the injected
 * dynamicRepository is set only after the constructor returns.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicCommentTollPresenterFactory implements Factory<DynamicCommentTollPresenter> {
  private final MembersInjector<DynamicCommentTollPresenter> presenterMembersInjector;
  private final Provider<DynamicCommentTollContract.View> viewProvider;
  
  public DynamicCommentTollPresenterFactory(
      MembersInjector<DynamicCommentTollPresenter> presenterMembersInjector,
      Provider<DynamicCommentTollContract.View> viewProvider) {  assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;  assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public DynamicCommentTollPresenter get() {
    return createPresenter();
  }

  /**
   * No instance is cached: two get() calls give two presenters, and each call asks viewProvider
   * for the view again.
   */
  public DynamicCommentTollPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new DynamicCommentTollPresenter(viewProvider.get()));
  }

  /**
   * Only wraps the two arguments; nothing is created until get() is called.
   */
  public static Factory<DynamicCommentTollPresenter> create(
      MembersInjector<DynamicCommentTollPresenter> presenterMembersInjector,
      Provider<DynamicCommentTollContract.View> viewProvider) {
    return new DynamicCommentTollPresenterFactory(presenterMembersInjector, viewProvider);
  }
}
