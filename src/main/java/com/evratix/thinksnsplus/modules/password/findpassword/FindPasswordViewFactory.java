/*
 * Adapts FindPasswordModule to a Factory of FindPasswordContract.View: each get() asks the module
 * for the view and rejects a null result with a NullPointerException.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindPasswordViewFactory implements Factory<FindPasswordContract.View> {

    private final FindPasswordModule module;

    public FindPasswordViewFactory(FindPasswordModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FindPasswordContract.View get() {
        return Preconditions.checkNotNull(
                module.provideFindPasswordView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FindPasswordContract.View> create(FindPasswordModule module) {
        return new FindPasswordViewFactory(module);
    }

    /**
     * Proxies {@link FindPasswordModule#provideFindPasswordView()}.
     */
    public static FindPasswordContract.View provideView(FindPasswordModule module) {
        // Calls the module directly without the null check that get() applies, so a null view is
        // returned as is.
        return module.provideFindPasswordView();
    }
}
