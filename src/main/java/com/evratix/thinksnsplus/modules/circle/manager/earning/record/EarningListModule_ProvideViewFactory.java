/*
 * Supplies the EarningListContract.View by asking the EarningListModule it wraps and rejecting a
 * null result. The component builds one from the Builder's module and feeds it to the presenter
 * factory.
 */
package com.evratix.thinksnsplus.modules.circle.manager.earning.record;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EarningListModule_ProvideViewFactory implements Factory<EarningListContract.View> {
    private static final boolean $assertionsOff;
    private final EarningListModule module;

    static {
        $assertionsOff = true;
    }

    @Override
    public EarningListContract.View get() {
        return this.provideView();
    }

    public EarningListModule_ProvideViewFactory(EarningListModule module) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
        }
    }

    /**
     * Calls the module on every get, so whether a fresh or the same view comes back depends
     * entirely on provideEarningListView.
     */
    public EarningListContract.View provideView() {
        return Preconditions.checkNotNull(this.module.provideEarningListView(),
               "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EarningListContract.View> create(EarningListModule module) {
        return new EarningListModule_ProvideViewFactory(module);
    }

    /**
     * Static shortcut that calls the given module directly. It skips the null check that
     * provideView applies and does not use a stored module.
     */
    public static EarningListContract.View proxyProvideView(EarningListModule instance) {
        return instance.provideEarningListView();
    }
}
