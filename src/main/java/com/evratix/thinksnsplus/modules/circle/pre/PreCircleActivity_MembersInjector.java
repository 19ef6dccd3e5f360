/*
 * Injects a PreCircleActivity by handing its presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter, which works on the base activity's presenter
 * member.
 */
package com.evratix.thinksnsplus.modules.circle.pre;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreCircleActivity_MembersInjector implements MembersInjector<PreCircleActivity> {
  private final Provider<PreCirclePresenter> presenterProvider;

  public PreCircleActivity_MembersInjector(Provider<PreCirclePresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PreCircleActivity> create(Provider<PreCirclePresenter> presenterProvider) {
    return new PreCircleActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PreCircleActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(PreCircleActivity instance) {
    // A null activity fails here, before the presenter provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
