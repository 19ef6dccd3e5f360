/*
 * Dagger factory for CertificationDetailPresenter: get and createPresenter build a presenter
 * around the view from viewProvider, then pass it through membersInjector so its injected fields
 * are set before it is returned.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CertificationDetailPresenter_Factory
    implements Factory {
  private static final boolean $assertionsOff;
  private final MembersInjector<CertificationDetailPresenter> membersInjector;
  private final Provider<CertificationDetailContract.View> viewProvider;

  @Override public Object get() {
    return createPresenter();
  }

  static {
    $assertionsOff = true;
  }

  public CertificationDetailPresenter_Factory(
      MembersInjector<CertificationDetailPresenter> membersInjector,
      Provider<CertificationDetailContract.View> viewProvider) {
    if (!$assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!$assertionsOff && viewProvider == null) {
      throw new AssertionError();
    }
    this.viewProvider = viewProvider;
  }

  public CertificationDetailPresenter createPresenter() {
    // Each call builds a new presenter and asks viewProvider for a view; injectMembers returns the
    // same instance once its fields are filled.
    return MembersInjectors.injectMembers(
        membersInjector, new CertificationDetailPresenter(viewProvider.get()));
  }

  public static Factory<CertificationDetailPresenter> create(
      MembersInjector<CertificationDetailPresenter> membersInjector,
      Provider<CertificationDetailContract.View> viewProvider) {
    return new CertificationDetailPresenter_Factory(membersInjector, viewProvider);
  }
}
