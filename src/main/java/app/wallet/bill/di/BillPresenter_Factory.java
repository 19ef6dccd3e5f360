/*
 * Builds BillPresenter instances for Dagger. get takes the view from its provider, constructs a
 * new presenter with it, and then runs the members injector so the @Inject fields are filled
 * before the presenter is returned.
 */
package app.wallet.bill.di;

import com.evratix.thinksnsplus.modules.wallet.bill.BillContract;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BillPresenter_Factory implements Factory<BillPresenter> {
    private final MembersInjector<BillPresenter> membersInjector;
    private final Provider<BillContract.View> rootViewProvider;

    public BillPresenter_Factory(MembersInjector<BillPresenter> membersInjector, Provider<BillContract.View> rootViewProvider) {
        this.membersInjector = membersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    public static Factory<BillPresenter> create(MembersInjector<BillPresenter> membersInjector, Provider<BillContract.View> rootViewProvider) {
        return new BillPresenter_Factory(membersInjector, rootViewProvider);
    }

    @Override
    public BillPresenter get() {
        // Constructor injection comes first and field injection second, so each call yields a new,
        // fully injected presenter, but its fields are unset while the constructor runs.
        return MembersInjectors.injectMembers(this.membersInjector, new BillPresenter(this.rootViewProvider.get()));
    }
}
