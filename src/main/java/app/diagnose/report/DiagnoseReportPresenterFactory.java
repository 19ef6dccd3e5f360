/*
 * Builds a new DiagnoseReportPresenter on each get(). The view from rootViewProvider goes into the
 * constructor, and the members injector then fills the presenter's fields before it is returned.
 */
package app.diagnose.report;

import com.evratix.thinksnsplus.modules.home.diagnose.report.DiagnoseReportContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DiagnoseReportPresenterFactory implements Factory<DiagnoseReportPresenter> {
  private final MembersInjector<DiagnoseReportPresenter> membersInjector;

  private final Provider<DiagnoseReportContract.View> rootViewProvider;

  public DiagnoseReportPresenterFactory(
      MembersInjector<DiagnoseReportPresenter> membersInjector,
      Provider<DiagnoseReportContract.View> rootViewProvider) {
    this.membersInjector = membersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public DiagnoseReportPresenter get() {
    // The constructor runs before injection, so injected fields are still unset inside it.
    // MembersInjectors.injectMembers hands back the same instance once its fields are filled.
    return MembersInjectors.injectMembers(membersInjector, new DiagnoseReportPresenter(rootViewProvider.get()));
  }

  /**
   * Static entry point that only forwards to the constructor, with no null checks on either
   * argument.
   */
  public static Factory<DiagnoseReportPresenter> create(MembersInjector<DiagnoseReportPresenter> membersInjector,
                                                        Provider<DiagnoseReportContract.View> rootViewProvider) {
    return new DiagnoseReportPresenterFactory(membersInjector, rootViewProvider);
  }
}
