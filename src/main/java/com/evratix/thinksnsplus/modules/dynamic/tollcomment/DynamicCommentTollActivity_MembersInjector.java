/*
 * Puts the component's presenter into a DynamicCommentTollActivity. injectMembers casts its
 * argument, and injectFields hands presenterProvider to
 * BaseActivity_MembersInjector.injectMPresenter, which injects the activity's presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicCommentTollActivity_MembersInjector implements MembersInjector {
  private final Provider<DynamicCommentTollPresenter> presenterProvider;

  @Override
  public void injectMembers(Object arg0) {
    injectFields((DynamicCommentTollActivity) arg0);
  }
  
  public DynamicCommentTollActivity_MembersInjector(
      Provider<DynamicCommentTollPresenter>presenterProvider) {  assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DynamicCommentTollActivity> create(
      Provider<DynamicCommentTollPresenter> presenterProvider) {
    return new DynamicCommentTollActivity_MembersInjector(presenterProvider);
  }

  /**
   * Rejects a null activity with a NullPointerException before the presenter injection runs.
   */
  public void injectFields(DynamicCommentTollActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
