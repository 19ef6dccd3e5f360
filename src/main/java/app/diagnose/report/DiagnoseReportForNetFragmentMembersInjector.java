/*
 * Fills the mPresenter field of DiagnoseReportForNetFragment from a presenter provider; the
 * component passes its DoubleCheck provider, so injected fragments share one presenter.
 */
package app.diagnose.report;

import com.evratix.thinksnsplus.modules.home.diagnose.report.DiagnoseReportForNetFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagnoseReportForNetFragmentMembersInjector implements MembersInjector<DiagnoseReportForNetFragment> {
  private final Provider<DiagnoseReportPresenter> diagnoseReportPresenterProvider;

  public DiagnoseReportForNetFragmentMembersInjector(
      Provider<DiagnoseReportPresenter> mDiagnoseReportPresenterProvider) {
    this.diagnoseReportPresenterProvider = mDiagnoseReportPresenterProvider;
  }

  public static MembersInjector<DiagnoseReportForNetFragment> create(
      Provider<DiagnoseReportPresenter> mDiagnoseReportPresenterProvider) {
    return new DiagnoseReportForNetFragmentMembersInjector(mDiagnoseReportPresenterProvider);
  }

  @Override
  public void injectMembers(DiagnoseReportForNetFragment instance) {
    // Rejects a null fragment before the provider is touched, so no presenter is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.mPresenter = this.diagnoseReportPresenterProvider.get();
    }
  }
}
