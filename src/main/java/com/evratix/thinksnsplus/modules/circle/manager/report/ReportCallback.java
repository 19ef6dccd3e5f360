/*
 * An RxJava Action1 that hands each emitted value, plus the report settings fixed at construction,
 * to handleReviewResult on the stored handler.
 */
package com.evratix.thinksnsplus.modules.circle.manager.report;

import rx.functions.Action1;

final class ReportCallback implements Action1 {
  private final ReportReviewHandler reportTarget;
  private final boolean anonymous;
  private final long reportId;
  private final long reportType;
  private final boolean notifyOnSuccess;

  ReportCallback(ReportReviewHandler reportTarget, boolean anonymous, long reportId, long reportType,
      boolean notifyOnSuccess) {
    this.reportTarget = reportTarget;
    this.anonymous = anonymous;
    this.reportId = reportId;
    this.reportType = reportType;
    this.notifyOnSuccess = notifyOnSuccess;
  }

  @Override public void call(Object o) {
    // Void has no instances, so only a null emission passes this cast; anything else throws
    // ClassCastException.
    reportTarget.handleReviewResult(anonymous, reportId, reportType, notifyOnSuccess, (Void) o);
  }
}
