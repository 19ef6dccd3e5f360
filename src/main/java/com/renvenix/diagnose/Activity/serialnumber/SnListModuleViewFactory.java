/*
 * Dagger factory that yields the module's view. get and provideView reject null with a
 * NullPointerException, while proxyProvideView returns the module's value unchecked.
 */
package com.renvenix.diagnose.activity.serialnumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnListModuleViewFactory
  implements Factory<SnContract.View2>
{
    private final SnListModule module;

    @Override
    public SnContract.View2 get() {
        return provideView();
    }

    public SnListModuleViewFactory(SnListModule module) {
        assert (module != null);
        this.module = module;
    }

    public SnContract.View2 provideView() {
        // checkNotNull throws a NullPointerException carrying this message when the module returns
        // null.
        return Preconditions.checkNotNull(this.module.provideView(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SnContract.View2> create(SnListModule module) {
        return new SnListModuleViewFactory(module);
    }

    public static SnContract.View2 proxyProvideView(SnListModule module) {
        return module.provideView();
    }
}
