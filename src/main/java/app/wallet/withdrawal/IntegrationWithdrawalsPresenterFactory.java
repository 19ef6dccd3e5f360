/*
 * Builds the withdrawal presenter in two steps: get() first calls the constructor with the view
 * from viewProvider, then runs the members injector on that new object to fill its repository
 * fields. The component supplies both inputs and passes this factory on to the activity injector.
 */
package app.wallet.withdrawal;

import com.evratix.thinksnsplus.modules.wallet.integration.withdrawal.IntegrationWithdrawalsContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IntegrationWithdrawalsPresenterFactory implements Factory<IntegrationWithdrawalsPresenter> {
    private final MembersInjector<IntegrationWithdrawalsPresenter> membersInjector;

    private final Provider<IntegrationWithdrawalsContract.View> viewProvider;

    public IntegrationWithdrawalsPresenterFactory(MembersInjector<IntegrationWithdrawalsPresenter> integrationWithdrawalsPresenterMembersInjector, Provider<IntegrationWithdrawalsContract.View> rootViewProvider) {
        this.membersInjector = integrationWithdrawalsPresenterMembersInjector;
        this.viewProvider = rootViewProvider;
    }

    public static Factory<IntegrationWithdrawalsPresenter> create(MembersInjector<IntegrationWithdrawalsPresenter> integrationWithdrawalsPresenterMembersInjector, Provider<IntegrationWithdrawalsContract.View> rootViewProvider) {
        return new IntegrationWithdrawalsPresenterFactory(integrationWithdrawalsPresenterMembersInjector, rootViewProvider);
    }

    @Override
    public IntegrationWithdrawalsPresenter get() {
        // Each call constructs a new presenter with a freshly requested view; the fields set by
        // the injector are not yet available inside the constructor.
        return MembersInjectors.injectMembers(membersInjector, new IntegrationWithdrawalsPresenter(viewProvider.get()));
    }
}
