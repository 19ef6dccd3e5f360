/*
 * Dagger module that keeps the wallet screen's view in a final field and returns that instance for
 * WalletContract.View.
 */
package app.wallet.di;

import com.evratix.thinksnsplus.modules.wallet.WalletContract;

import dagger.Provides;

import dagger.Module;

@Module
public class WalletModule {
    private final WalletContract.View view;

    public WalletModule(WalletContract.View view) {
        this.view = view;
    }

    @Provides
    public WalletContract.View provideView() {
        return this.view;
    }
}
