/*
 * Supplies a DiagnoseReportFragment with its presenter: injectMembers takes one
 * DiagnoseReportPresenter from the provider and stores it in the fragment's reportHelper field.
 */
package com.evratix.thinksnsplus.modules.home.diagnose.report;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagnoseReportFragment_MembersInjector implements MembersInjector<DiagnoseReportFragment> {
  private final Provider<DiagnoseReportPresenter> presenterProvider;

  public DiagnoseReportFragment_MembersInjector(Provider<DiagnoseReportPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiagnoseReportFragment> create(Provider<DiagnoseReportPresenter> presenterProvider) {
      return new DiagnoseReportFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DiagnoseReportFragment instance) {
    // Fails before the provider is touched, so a null fragment never causes a presenter to be
    // built.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on each injection. With the DoubleCheck provider the component passes,
    // repeated injections get the same presenter.
    instance.reportHelper = presenterProvider.get();
  }
}
