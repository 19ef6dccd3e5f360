/*
 * Provides the report view from a ReportPresenterModule: get() calls provideView() on the module
 * each time and throws NullPointerException if it returns null.
 */
package app.report.di;

import com.evratix.thinksnsplus.modules.report.ReportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportViewFactory implements Factory<ReportContract.View> {
    private final ReportPresenterModule module;

    public ReportViewFactory(ReportPresenterModule module) {
        this.module = module;
    }

    public static Factory<ReportContract.View> create(ReportPresenterModule module) {
        return new ReportViewFactory(module);
    }

    /**
     * Calls provideView() without the null check that get() applies, so a null view is returned as
     * is.
     */
    public static ReportContract.View proxyProvideView(ReportPresenterModule instance) {
        return instance.provideView();
    }

    @Override
    public ReportContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
