/*
 * Supplies the contract view by asking the module for it on every get().
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one MineIntegrationModule; DaggerMineIntegrationComponent builds it from the module given
 * to its Builder.
 */
public final class MineIntegrationModule_ProvideViewFactory implements Factory<MineIntegrationContract.View> {
    private static final boolean $assertionsOff;
    private final MineIntegrationModule module;

    static {
        $assertionsOff = true;
    }

    public MineIntegrationModule_ProvideViewFactory(MineIntegrationModule module) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    /**
     * No caching happens here: each call invokes provideView() again, and a null result becomes a
     * NullPointerException with the given message.
     */
    @Override
    public MineIntegrationContract.View get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineIntegrationContract.View> create(MineIntegrationModule module) {
        return new MineIntegrationModule_ProvideViewFactory(module);
    }
}
