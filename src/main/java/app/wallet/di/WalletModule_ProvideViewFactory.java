/*
 * Adapts WalletModule.provideView to Dagger's Factory interface, so each get asks the module again
 * and returns its view.
 */
package app.wallet.di;

import com.evratix.thinksnsplus.modules.wallet.WalletContract;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class WalletModule_ProvideViewFactory implements Factory<WalletContract.View> {
    private final WalletModule module;

    public WalletModule_ProvideViewFactory(WalletModule module) {
        this.module = module;
    }

    public static Factory<WalletContract.View> create(WalletModule module) {
        return new WalletModule_ProvideViewFactory(module);
    }

    /**
     * This static path returns whatever the module gives, without the null check that get applies.
     */
    public static WalletContract.View provideView(WalletModule instance) {
        return instance.provideView();
    }

    @Override
    public WalletContract.View get() {
        // The module method is not marked nullable, so a null view throws here with this message.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
