/*
 * Supplies the CommentView given to its package-private constructor as the view binding for
 * ShopCommentComponent. Every call returns that same instance.
 */
package com.renvenix.diagnose.activity.shop.comment;

import dagger.Module;
import dagger.Provides;

@Module
public class ShopCommentModule {
    private final ShopCommentContract.CommentView view;

    ShopCommentModule(ShopCommentContract.CommentView view) {
        this.view = view;
    }

    @Provides
    ShopCommentContract.CommentView provideView() {
        return view;
    }

}
