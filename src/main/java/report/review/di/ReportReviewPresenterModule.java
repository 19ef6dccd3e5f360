/*
 * Supplies the report review view to the graph: the view passed to the constructor is returned
 * unchanged, and a null view is only rejected later by ReportReviewViewFactory.get().
 */
package report.review.di;

import com.evratix.thinksnsplus.modules.circle.manager.report.ReporReviewContract;

import dagger.Module;
import dagger.Provides;

@Module

public class ReportReviewPresenterModule {

    public ReporReviewContract.View view;

    public ReportReviewPresenterModule(ReporReviewContract.View view) {
        this.view = view;
    }

    @Provides
    public ReporReviewContract.View provideReportReviewView() {
        return this.view;
    }

}
