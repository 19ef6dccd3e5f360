/*
 * Holds the view passed to its constructor and returns that same object whenever a
 * DiagnoseReportContract.View is requested.
 */
package com.evratix.thinksnsplus.modules.home.diagnose.report;

import dagger.Module;
import dagger.Provides;

@Module
public class DiagnoseReportModule {
    private final DiagnoseReportContract.View view;

    public DiagnoseReportModule(DiagnoseReportContract.View view) {
        // No null check here; a null view is caught later by
        // DiagnoseReportModule_ProvideViewFactory.get.
        this.view = view;
    }

    @Provides
    DiagnoseReportContract.View provideView() {
        return view;
    }
}
