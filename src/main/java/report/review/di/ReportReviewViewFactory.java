/*
 * Adapts ReportReviewPresenterModule to a Factory, so the component can use the view as a
 * Provider. get() asks the module on every call and throws a NullPointerException if the module
 * returns null. provideView calls the module directly, without that check.
 */
package report.review.di;

import com.evratix.thinksnsplus.modules.circle.manager.report.ReporReviewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportReviewViewFactory implements Factory<ReporReviewContract.View> {
  private final ReportReviewPresenterModule module;

  public ReportReviewViewFactory(ReportReviewPresenterModule module) {
    this.module = module;
  }

  @Override
  public ReporReviewContract.View get() {
    return Preconditions.checkNotNull(module.provideReportReviewView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReporReviewContract.View> create(ReportReviewPresenterModule module) {
    return new ReportReviewViewFactory(module);
  }

  public static ReporReviewContract.View provideView(ReportReviewPresenterModule instance) {
    return instance.provideReportReviewView();
  }
}
