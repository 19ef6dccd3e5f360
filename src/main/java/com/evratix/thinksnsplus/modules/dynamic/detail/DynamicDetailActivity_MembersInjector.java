/*
 * Gives a DynamicDetailActivity its presenter by passing the stored DynamicDetailPresenter
 * provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicDetailActivity_MembersInjector
    implements MembersInjector<DynamicDetailActivity> {
  private final Provider<DynamicDetailPresenter> dynamicDetailPresenter;

  public DynamicDetailActivity_MembersInjector(
      Provider<DynamicDetailPresenter> dynamicDetailPresenter) {
    // This check runs only when assertions are enabled; otherwise a null provider is stored
    // without complaint.
    assert dynamicDetailPresenter != null;
    this.dynamicDetailPresenter = dynamicDetailPresenter;
  }

  public static MembersInjector<DynamicDetailActivity> create(
      Provider<DynamicDetailPresenter> dynamicDetailPresenter) {
    return new DynamicDetailActivity_MembersInjector(dynamicDetailPresenter);
  }

  @Override
  public void injectMembers(DynamicDetailActivity instance) {
    // A null activity fails here with a clear message, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, dynamicDetailPresenter);
  }
}
