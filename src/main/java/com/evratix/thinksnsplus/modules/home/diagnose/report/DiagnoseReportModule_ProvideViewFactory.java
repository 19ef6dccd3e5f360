/*
 * Adapts DiagnoseReportModule.provideView to a Provider, so every get returns the view stored in
 * that module.
 */
package com.evratix.thinksnsplus.modules.home.diagnose.report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiagnoseReportModule_ProvideViewFactory implements Factory<DiagnoseReportContract.View> {
  private final DiagnoseReportModule module;

  public DiagnoseReportModule_ProvideViewFactory(DiagnoseReportModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DiagnoseReportContract.View get() {  
    // A null view from the module becomes a NullPointerException with this message instead of
    // reaching the presenter.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiagnoseReportContract.View> create(DiagnoseReportModule module) {  
    return new DiagnoseReportModule_ProvideViewFactory(module);
  }

  /** Proxies {@link DiagnoseReportModule#provideView()}. */
  public static DiagnoseReportContract.View proxyProvideView(DiagnoseReportModule instance) {
    // Calls provideView directly, without the null check that get applies.
    return instance.provideView();
  }
}
