/*
 * Creates DiagnoseReportPresenter instances. get builds a new presenter around the view from
 * viewProvider, then runs the members injector on it, so the repository and inherited fields are
 * set before the presenter is returned. Each get produces a new presenter; caching is left to
 * whoever wraps this factory.
 */
package com.evratix.thinksnsplus.modules.home.diagnose.report;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DiagnoseReportPresenter_Factory implements Factory<DiagnoseReportPresenter> {
  private final MembersInjector<DiagnoseReportPresenter> membersInjector;

  private final Provider<DiagnoseReportContract.View> viewProvider;

  public DiagnoseReportPresenter_Factory(MembersInjector<DiagnoseReportPresenter> membersInjector, Provider<DiagnoseReportContract.View> viewProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public DiagnoseReportPresenter get() {  
    // Construction has to precede injection because field injection needs an instance;
    // MembersInjectors.injectMembers returns that same instance.
    return MembersInjectors.injectMembers(membersInjector, new DiagnoseReportPresenter(viewProvider.get()));
  }

  public static Factory<DiagnoseReportPresenter> create(MembersInjector<DiagnoseReportPresenter> membersInjector, Provider<DiagnoseReportContract.View> viewProvider) {  
    return new DiagnoseReportPresenter_Factory(membersInjector, viewProvider);
  }
}
