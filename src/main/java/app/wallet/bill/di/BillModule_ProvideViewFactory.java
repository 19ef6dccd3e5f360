/*
 * Adapts BillModule.provideView to Dagger's Factory interface, so each get asks the module again
 * and returns its view.
 */
package app.wallet.bill.di;

import com.evratix.thinksnsplus.modules.wallet.bill.BillContract;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class BillModule_ProvideViewFactory implements Factory<BillContract.View> {
    private final BillModule module;

    public BillModule_ProvideViewFactory(BillModule module) {
        this.module = module;
    }

    public static Factory<BillContract.View> create(BillModule module) {
        return new BillModule_ProvideViewFactory(module);
    }

    /**
     * This static path returns whatever the module gives, without the null check that get applies.
     */
    public static BillContract.View provideView(BillModule instance) {
        return instance.provideView();
    }

    @Override
    public BillContract.View get() {
        // The module method is not marked nullable, so a null view throws here with this message
        // rather than being injected.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
