/*
 * Fills in the presenter of a CertificationDetailActivity for dagger: create wraps a presenter
 * Provider, and injectMembers or injectActivity hands that provider to
 * BaseActivity_MembersInjector.injectMPresenter for the activity.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationDetailActivity_MembersInjector
    implements MembersInjector {
  /**
   * Set to true in the static block, so the constructor's null check on the provider never throws.
   */
  private static final boolean $assertionsOff;
  private final Provider<CertificationDetailPresenter> presenterProvider;

  @Override public void injectMembers(Object instance) {
    injectActivity((CertificationDetailActivity) instance);
  }

  static {
    $assertionsOff = true;
  }

  public CertificationDetailActivity_MembersInjector(
      Provider<CertificationDetailPresenter> presenterProvider) {
    if (!$assertionsOff && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CertificationDetailActivity> create(
      Provider<CertificationDetailPresenter> presenterProvider) {
    return new CertificationDetailActivity_MembersInjector(presenterProvider);
  }

  public void injectActivity(CertificationDetailActivity instance) {
    // A null activity fails here with a message instead of deeper inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
