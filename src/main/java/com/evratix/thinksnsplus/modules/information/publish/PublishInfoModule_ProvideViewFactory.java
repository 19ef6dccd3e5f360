/*
 * Adapts PublishInfoModule.provideView to a provider: get calls the module each time and rejects a
 * null result, while proxyProvideView calls the module directly with no null check.
 */
package com.evratix.thinksnsplus.modules.information.publish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublishInfoModule_ProvideViewFactory implements Factory<PublishInfoContract.View> {

    private static final boolean $assertionsOff = true;
    private final PublishInfoModule module;

    public PublishInfoModule_ProvideViewFactory(PublishInfoModule module) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
        }
    }

    /**
     * Throws NullPointerException with the message if the module returns null, so callers of get
     * never receive a null view.
     */
    public PublishInfoContract.View provideView() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PublishInfoContract.View> create(PublishInfoModule module) {
        return new PublishInfoModule_ProvideViewFactory(module);
    }

    public static PublishInfoContract.View proxyProvideView(PublishInfoModule instance) {
        return instance.provideView();
    }

    @Override
    public PublishInfoContract.View get() {
        return provideView();
    }
}
