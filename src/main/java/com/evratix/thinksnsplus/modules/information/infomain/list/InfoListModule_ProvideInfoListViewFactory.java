/*
 * Exposes InfoListModule.provideInfoListView as a Factory of InfoMainContract.InfoListView. get
 * calls the module anew each time and refuses a null result. proxyProvideInfoListView calls the
 * same module method on a given instance without that check.
 */
package com.evratix.thinksnsplus.modules.information.infomain.list;

import com.evratix.thinksnsplus.modules.information.infomain.InfoMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoListModule_ProvideInfoListViewFactory implements Factory<InfoMainContract.InfoListView> {
    private final InfoListModule module;

    public InfoListModule_ProvideInfoListViewFactory(InfoListModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public InfoMainContract.InfoListView get() {
        // A null view from the module throws a NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(
                module.provideInfoListView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InfoMainContract.InfoListView> create(InfoListModule module) {
        return new InfoListModule_ProvideInfoListViewFactory(module);
    }

    /**
     * Proxies {@link InfoListModule#provideInfoListView()}.
     */
    public static InfoMainContract.InfoListView proxyProvideInfoListView(InfoListModule instance) {
        return instance.provideInfoListView();
    }
}
