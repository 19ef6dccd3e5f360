/*
 * Factory that yields the module's CommentView. get delegates to provideView, which rejects a null
 * result.
 */
package com.renvenix.diagnose.activity.shop.comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopCommentModuleProvideViewFactory implements Factory {
    private static final boolean $assertionsOff;
    private final ShopCommentModule module;

    @Override
    public Object get() {
        return provideView();
    }

    static {

        $assertionsOff = true;
    }

    public ShopCommentModuleProvideViewFactory(ShopCommentModule module) {
        // $assertionsOff is true, so the module is stored without a null test.
        if ($assertionsOff || module != null) {
            this.module = module;
            return;
        }
        throw new AssertionError();
    }

    public ShopCommentContract.CommentView provideView() {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null. proxyProvideView below calls the module directly and skips this check.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShopCommentContract.CommentView> create(ShopCommentModule module) {
        return new ShopCommentModuleProvideViewFactory(module);
    }

    public static ShopCommentContract.CommentView proxyProvideView(ShopCommentModule instance) {
        return instance.provideView();
    }
}
