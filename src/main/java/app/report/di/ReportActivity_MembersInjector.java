/*
 * Injects the report presenter into a ReportActivity by passing the stored presenter provider to
 * the base activity injection helper, after rejecting a null activity with NullPointerException.
 */
package app.report.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.report.ReportActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {

    private final Provider<ReportPresenter> mPresenterProvider;


    public ReportActivity_MembersInjector(Provider<ReportPresenter> mPresenterProvider) {

        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory used by the component; it does the same as the public constructor.
     */
    public static MembersInjector<ReportActivity> create(
            Provider<ReportPresenter> mPresenterProvider) {
        return new ReportActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ReportActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);

    }


}
