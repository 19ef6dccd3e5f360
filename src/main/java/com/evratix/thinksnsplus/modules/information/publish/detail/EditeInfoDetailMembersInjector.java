/*
 * Injects an EditeInfoDetailActivity by handing it and the stored presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter, and create is the usual way to obtain one.
 */
package com.evratix.thinksnsplus.modules.information.publish.detail;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditeInfoDetailMembersInjector
    implements MembersInjector<EditeInfoDetailActivity> {
  private final Provider<EditeInfoDetailPresenter> presenterProvider;

  public EditeInfoDetailMembersInjector(
      Provider<EditeInfoDetailPresenter> presenterProvider) {
    // Checked only with assertions enabled, and the provider is kept for every later injectMembers
    // call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EditeInfoDetailActivity instance) {
    // A null activity fails here, before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }

  public static MembersInjector<EditeInfoDetailActivity> create(
      Provider<EditeInfoDetailPresenter> presenterProvider) {
    return new EditeInfoDetailMembersInjector(presenterProvider);
  }
}
