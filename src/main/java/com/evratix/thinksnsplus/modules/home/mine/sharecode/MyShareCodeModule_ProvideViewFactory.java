/*
 * Adapts MyShareCodeModule.provideView to a Factory. get() asks the module on every call and
 * throws NullPointerException if the module holds a null view, so the problem surfaces when the
 * presenter is built.
 */
package com.evratix.thinksnsplus.modules.home.mine.sharecode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyShareCodeModule_ProvideViewFactory implements Factory<MyShareCodeContract.View> {
    private final MyShareCodeModule module;

    public MyShareCodeModule_ProvideViewFactory(MyShareCodeModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MyShareCodeContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * MyShareCodeComponentImpl calls this with builder.moduleInstance, which build() has already
     * verified is non-null.
     */
    public static Factory<MyShareCodeContract.View> create(MyShareCodeModule module) {
        return new MyShareCodeModule_ProvideViewFactory(module);
    }

    /**
     * Calls provideView directly, without the null check that get() applies.
     */
    public static MyShareCodeContract.View proxyProvideView(MyShareCodeModule instance) {
        return instance.provideView();
    }
}
