/*
 * Adapts PublishInfoPresenterModule to a Factory: get() asks the module for its view on each call
 * and throws NullPointerException if that view is null.
 */
package app.information.publish.di;

import com.evratix.thinksnsplus.modules.information.publish.PublishInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublishInfoViewFactory implements Factory<PublishInfoContract.View> {
    private final PublishInfoPresenterModule module;

    public PublishInfoViewFactory(PublishInfoPresenterModule module) {
        this.module = module;
    }

    public static Factory<PublishInfoContract.View> create(PublishInfoPresenterModule module) {
        return new PublishInfoViewFactory(module);
    }

    /**
     * Returns the module's value directly, null included, without the check that get() applies.
     */
    public static PublishInfoContract.View provideView(PublishInfoPresenterModule instance) {
        return instance.providePublishInfoView();
    }

    @Override
    public PublishInfoContract.View get() {
        return Preconditions.checkNotNull(module.providePublishInfoView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
