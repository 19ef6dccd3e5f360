/*
 * Provides the home view by asking the HomeModule given at construction. get forwards to
 * provideView, which turns a null view into a NullPointerException.
 */
package com.evratix.thinksnsplus.modules.home;

import app.home.injection.HomeModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideViewFactory implements Factory {
    private final HomeModule homeModule;

    public HomeModule_ProvideViewFactory(HomeModule homeModule) {
        if (!assertionsDisabled && homeModule == null) {
            throw new AssertionError();
        }
        this.homeModule = homeModule;
    }

    private static final boolean assertionsDisabled = !HomeModule_ProvideViewFactory.class.desiredAssertionStatus();

    @Override
    public Object get() {
        return provideView();
    }

    public HomeContract.View provideView() {
        // Asks the module on every call with no caching, so callers get whatever the module
        // returns each time.
        return Preconditions.checkNotNull(homeModule.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeContract.View> create(HomeModule homeModule) {
        return new HomeModule_ProvideViewFactory(homeModule);
    }

    /**
     * Proxies {@link HomeModule#provideView()}.
     */
    public static HomeContract.View providesView(HomeModule instance) {
        // Returns the module's view directly, without the null check that provideView applies.
        return instance.provideView();
    }
}
