/*
 * Dagger module that keeps the view passed to its constructor and hands it out as
 * DiagnoseReportContract.View for the presenter.
 */
package app.diagnose.report;

import com.evratix.thinksnsplus.modules.home.diagnose.report.DiagnoseReportContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DiagnoseReportModule {
    private final DiagnoseReportContract.View view;

    public DiagnoseReportModule(DiagnoseReportContract.View mView) {
        view = mView;
    }
    @Provides
    public DiagnoseReportContract.View provideView() {
        return view;
    }
}
