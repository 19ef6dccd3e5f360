/*
 * Injects a SendCertificationActivity by passing its presenter provider to
 * BaseActivity_MembersInjector, which sets the presenter field the activity inherits.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendCertificationActivity_MembersInjector
    implements MembersInjector<SendCertificationActivity> {
  private final Provider<SendCertificationPresenter> mPresenterProvider;

  public SendCertificationActivity_MembersInjector(
      Provider<SendCertificationPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SendCertificationActivity> create(
      Provider<SendCertificationPresenter> mPresenterProvider) {
    return new SendCertificationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SendCertificationActivity instance) {
    // A null activity fails here with NullPointerException, before any provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The component passes a DoubleCheck-wrapped provider, so injecting the same activity again
    // gets the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
