/*
 * Supplies the MyCode view by calling MyCodeModule.provideView() on each get() and rejecting a
 * null result. Its type fits the view provider that MyCodePresenterFactory expects.
 */
package com.evratix.thinksnsplus.modules.home.mine.mycode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCodeViewFactory implements Factory<MyCodeContract.View> {
    /**
     * Always true, so a null module passes the constructor guard unchecked.
     */
    private static final boolean assertionsDisabled;
    private final MyCodeModule module;

    static {
        assertionsDisabled = true;
    }

    public MyCodeViewFactory(MyCodeModule module) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    @Override
    public MyCodeContract.View get() {
        return provideView();
    }

    public static Factory<MyCodeContract.View> create(MyCodeModule module) {
        return new MyCodeViewFactory(module);
    }

    /**
     * Proxies {@link MyCodeModule#provideView()}.
     */
    public MyCodeContract.View provideView() {
        // checkNotNull throws NullPointerException with this message when the module returns null,
        // so callers never receive a null view.
        return Preconditions.checkNotNull(module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
