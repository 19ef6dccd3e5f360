/*
 * Injects BindOldAccountActivity by handing its presenter provider to the base activity's injector
 * helper.
 */
package app.thirdplatform.bindold;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.third_platform.bind.BindOldAccountActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindOldAccountActivity_MembersInjector
        implements MembersInjector<BindOldAccountActivity> {
    private final Provider<BindOldAccountPresenter> mPresenterProvider;

    public BindOldAccountActivity_MembersInjector(
            Provider<BindOldAccountPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BindOldAccountActivity> create(
            Provider<BindOldAccountPresenter> mPresenterProvider) {
        return new BindOldAccountActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BindOldAccountActivity instance) {
        // Fails fast on a null activity with an explicit message, before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Passes the provider itself rather than an instance, leaving the presenter assignment to
        // the base activity helper.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
