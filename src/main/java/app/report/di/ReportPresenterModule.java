/*
 * Dagger module that holds the ReportContract.View passed in at construction and provides that
 * same object whenever the graph asks for the view.
 */
package app.report.di;

import com.evratix.thinksnsplus.modules.report.ReportContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ReportPresenterModule {
    public ReportContract.View view;

    public ReportPresenterModule(ReportContract.View view) {
        this.view = view;
    }

    @Provides
    public ReportContract.View provideView(){
        return view;
    }
}
