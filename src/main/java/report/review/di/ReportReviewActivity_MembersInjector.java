/*
 * Sets the presenter on a ReportReviewActivity. injectMembers rejects a null activity, then passes
 * the activity and the presenter provider to BaseActivity_MembersInjector.injectMPresenter, which
 * performs the assignment.
 */
package report.review.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.circle.manager.report.ReportReviewActivity;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReportReviewActivity_MembersInjector implements MembersInjector<ReportReviewActivity> {
  private final Provider<ReportReviewPresenter> presenterProvider;

  public ReportReviewActivity_MembersInjector(Provider<ReportReviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReportReviewActivity> create(
      Provider<ReportReviewPresenter> presenterProvider) {
    return new ReportReviewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReportReviewActivity instance) {
    // Throws a NullPointerException before the presenter provider is touched, so no presenter is
    // built for a null activity.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
