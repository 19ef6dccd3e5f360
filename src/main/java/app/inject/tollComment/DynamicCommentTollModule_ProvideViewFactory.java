/*
 * Turns DynamicCommentTollModule.provideView into a Factory that the component can pass around as
 * a view provider. get() asks the module on every call and throws NullPointerException if the view
 * is null. The static provideView calls the module without that check.
 */
package app.inject.tollComment;

import com.evratix.thinksnsplus.modules.dynamic.tollcomment.DynamicCommentTollContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicCommentTollModule_ProvideViewFactory implements Factory<DynamicCommentTollContract.View> {
    private final DynamicCommentTollModule module;

    public DynamicCommentTollModule_ProvideViewFactory(DynamicCommentTollModule module) {
        this.module = module;
    }

    public static Factory<DynamicCommentTollContract.View> create(DynamicCommentTollModule module) {
        return new DynamicCommentTollModule_ProvideViewFactory(module);
    }

    public static DynamicCommentTollContract.View provideView(DynamicCommentTollModule instance) {
        return instance.provideView();
    }

    @Override
    public DynamicCommentTollContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
