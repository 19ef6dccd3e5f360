/*
 * Sends a user report and routes the outcome back to the report screen. report() lowercases the
 * resource type's enum name to form the type argument and subscribes a BaseSubscriber. That
 * subscriber hands its Disposable to addSubscrebe, then calls reportSuccess or
 * showSnackErrorMessage. The repositories are public fields that the constructor leaves unset.
 */
package app.report.di;

import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.modules.report.ReportContract;

import app.di.component.BaseSubscriber;
import app.di.factory.ReportRepository;
import app.di.factory.UserInfoRepository2;
import io.reactivex.rxjava3.disposables.Disposable;

/** Sends a report through ReportRepository and tells the screen when it was taken. */
public class ReportPresenter extends BasePresenter2<ReportContract.View> implements ReportContract.Presenter {
    /**
     * Must be assigned from outside before report() runs; otherwise report() throws
     * NullPointerException.
     */
    public ReportRepository mReportRepository;
    public UserInfoRepository2 mUserInfoRepository;

    public ReportPresenter(ReportContract.View rootView) {
        super(rootView);
    }

    @Override
    public void report(String reason, ReportResourceBean reportResource) {
        // An enum constant named FOO is sent as "foo". toLowerCase() uses the default locale.
        mReportRepository.report(reportResource.getType().name().toLowerCase(), reportResource.getId(), reason)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscrebe(d);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        mRootView.reportSuccess();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Only the message reaches the screen; the code is dropped.
                        mRootView.showSnackErrorMessage(message);
                    }
                });
    }
}
