/*
 * Produces ReportPresenter instances. Each get() asks the view provider for a view, builds a new
 * presenter with it, then runs the members injector over that presenter and returns it.
 */
package app.report.di;

import com.evratix.thinksnsplus.modules.report.ReportContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReportPresenterFactory implements Factory<ReportPresenter> {
    private final MembersInjector<ReportPresenter> reportPresenterMembersInjector;
    private final Provider<ReportContract.View> rootViewProvider;

    public ReportPresenterFactory(MembersInjector<ReportPresenter> reportPresenterMembersInjector, Provider<ReportContract.View> rootViewProvider) {
        this.reportPresenterMembersInjector = reportPresenterMembersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    public static Factory<ReportPresenter> create(MembersInjector<ReportPresenter> reportPresenterMembersInjector,
                                                  Provider<ReportContract.View> rootViewProvider) {
        return new ReportPresenterFactory(reportPresenterMembersInjector, rootViewProvider);
    }

    @Override
    public ReportPresenter get() {
        // Field injection happens after construction, so the presenter's constructor cannot rely
        // on injected repositories. MembersInjectors.injectMembers returns the same instance it
        // was given.
        return MembersInjectors.injectMembers(
                reportPresenterMembersInjector, new ReportPresenter(rootViewProvider.get()));
    }
}
