/*
 * Lets a BlackBoxMainModule's view be requested through Dagger's Factory interface. get() and
 * provideView() ask the module for the view and throw NullPointerException with the given message
 * if it is null. The static helpers either wrap a module in a new factory or read the module
 * directly.
 */
package com.renvenix.diagnose.activity.blackbox.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlackBoxMainModule_ProvideViewFactory implements Factory {
    private static final boolean $assertionsOff = true;
    private final BlackBoxMainModule module;

    public BlackBoxMainModule_ProvideViewFactory(BlackBoxMainModule module) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public BlackBoxMainContract.View provideView() {
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BlackBoxMainContract.View> create(BlackBoxMainModule module) {
        return new BlackBoxMainModule_ProvideViewFactory(module);
    }

    /**
     * Returns the module's view without the null check that provideView applies.
     */
    public static BlackBoxMainContract.View proxyProvideView(BlackBoxMainModule module) {
        return module.provideView();
    }

    @Override
    public Object get() {
        return provideView();
    }
}
