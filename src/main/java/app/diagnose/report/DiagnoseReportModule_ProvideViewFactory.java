/*
 * Provider that reads the view from a DiagnoseReportModule on every get().
 */
package app.diagnose.report;

import com.evratix.thinksnsplus.modules.home.diagnose.report.DiagnoseReportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiagnoseReportModule_ProvideViewFactory implements Factory<DiagnoseReportContract.View> {
  private final DiagnoseReportModule module;

  public DiagnoseReportModule_ProvideViewFactory(DiagnoseReportModule module) {
    this.module = module;
  }

  @Override
  public DiagnoseReportContract.View get() {
    // A module holding a null view makes get() throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiagnoseReportContract.View> create(DiagnoseReportModule module) {
    return new DiagnoseReportModule_ProvideViewFactory(module);
  }

  /**
   * Calls provideView directly with no null check, so unlike get() it can return null.
   */
  public static DiagnoseReportContract.View proxyProvideView(DiagnoseReportModule instance) {
    return instance.provideView();
  }
}
