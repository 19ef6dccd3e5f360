/*
 * Builds WalletPresenter instances for Dagger. get takes the view from its provider, constructs a
 * new presenter with it, and then hands it to the members injector, which fills its injectable
 * fields before the presenter is returned.
 */
package app.wallet.di;

import com.evratix.thinksnsplus.modules.wallet.WalletContract;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
    private final MembersInjector<WalletPresenter> membersInjector;
    private final Provider<WalletContract.View> rootViewProvider;

    public WalletPresenter_Factory(MembersInjector<WalletPresenter> membersInjector, Provider<WalletContract.View> rootViewProvider) {
        this.membersInjector = membersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    public static Factory<WalletPresenter> create(MembersInjector<WalletPresenter> membersInjector, Provider<WalletContract.View> rootViewProvider) {
        return new WalletPresenter_Factory(membersInjector, rootViewProvider);
    }

    @Override
    public WalletPresenter get() {
        // The presenter is constructed before its fields are injected, so fields set by the
        // members injector are not yet available inside the WalletPresenter constructor.
        return MembersInjectors.injectMembers(this.membersInjector, new WalletPresenter(this.rootViewProvider.get()));
    }
}
