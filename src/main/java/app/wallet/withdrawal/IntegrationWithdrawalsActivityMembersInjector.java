/*
 * Injects the withdrawal activity's presenter: the component passes in a provider of
 * IntegrationWithdrawalsPresenter, and injectMembers hands that provider, not a built presenter,
 * to the base activity's injection helper.
 */
package app.wallet.withdrawal;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.wallet.integration.withdrawal.IntegrationWithdrawalsActivity;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IntegrationWithdrawalsActivityMembersInjector implements MembersInjector<IntegrationWithdrawalsActivity> {
    private final Provider<IntegrationWithdrawalsPresenter> presenterProvider;

    public IntegrationWithdrawalsActivityMembersInjector(Provider<IntegrationWithdrawalsPresenter> mPresenterProvider) {
        this.presenterProvider = mPresenterProvider;
    }

    public static MembersInjector<IntegrationWithdrawalsActivity> create(Provider<IntegrationWithdrawalsPresenter> mPresenterProvider) {
        return new IntegrationWithdrawalsActivityMembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(IntegrationWithdrawalsActivity instance) {
        // A null activity fails here with a NullPointerException before the presenter provider is
        // touched.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
