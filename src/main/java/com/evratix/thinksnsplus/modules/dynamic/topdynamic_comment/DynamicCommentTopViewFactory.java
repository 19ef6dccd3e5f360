/*
 * Supplies the view by asking DynamicCommentTopModule for it. get rejects a null result, while
 * proxyProvideView returns whatever the given module produces.
 */
package com.evratix.thinksnsplus.modules.dynamic.topdynamic_comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

 public final class DynamicCommentTopViewFactory implements Factory<DynamicCommentTopContract.View> {
    private static final boolean $assertionsOff;
    private final DynamicCommentTopModule module;

    static {
        // With the flag fixed at true, a null module is stored without error and fails with a
        // NullPointerException only when get is first called.
        $assertionsOff = true;
    }

    public DynamicCommentTopViewFactory(DynamicCommentTopModule module) {
        if ($assertionsOff || module != null) {
            this.module = module;
            return;
        }
        throw new AssertionError();
    }

    @Override
    public DynamicCommentTopContract.View get() {
        // checkNotNull throws with this message if the module returns null, so a null view fails
        // here.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DynamicCommentTopContract.View> create(DynamicCommentTopModule module) {
        return new DynamicCommentTopViewFactory(module);
    }

    public static DynamicCommentTopContract.View proxyProvideView(DynamicCommentTopModule instance) {
        return instance.provideView();
    }
}
