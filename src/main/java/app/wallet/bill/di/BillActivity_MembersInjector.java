/*
 * Injects a BillActivity: create wraps a provider of BillPresenter, and injectMembers passes that
 * provider to the shared BaseActivity_MembersInjector.injectMPresenter for the activity.
 */
package app.wallet.bill.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.wallet.bill.BillActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BillActivity_MembersInjector implements MembersInjector<BillActivity> {
    private final Provider<BillPresenter> presenterProvider;

    public BillActivity_MembersInjector(Provider<BillPresenter> mPresenterProvider) {
        this.presenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BillActivity> create(Provider<BillPresenter> mPresenterProvider) {
        return new BillActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BillActivity instance) {
        // A null activity is not skipped quietly; it ends in a NullPointerException with a fixed
        // message.
        if (instance != null) {
            BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider);
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
