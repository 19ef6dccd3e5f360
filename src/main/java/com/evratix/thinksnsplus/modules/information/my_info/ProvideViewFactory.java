/*
 * Supplies ManuscriptListContract.View by asking the module it holds. get refuses a null view, and
 * the static proxy calls the module without that check.
 */
package com.evratix.thinksnsplus.modules.information.my_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<ManuscriptListContract.View> {
    private final ManuscriptListModule module;

    public static ManuscriptListContract.View proxyProvideView(ManuscriptListModule instance) {
        // Unlike get, this does not check for null and returns whatever provideView gives.
        return instance.provideView();
    }

    public ProvideViewFactory(ManuscriptListModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ManuscriptListContract.View get() {
        // A null view from the module throws NullPointerException with this message. Otherwise
        // every call returns the view the module was built with.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ManuscriptListContract.View> create(ManuscriptListModule module) {
        return new ProvideViewFactory(module);
    }
}
