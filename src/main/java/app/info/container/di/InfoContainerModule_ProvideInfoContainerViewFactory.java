/*
 * Factory that supplies the container view from an InfoContainerModule. Both get() and
 * proxyProvideInfoContainerView call the module's provider method, but only get() rejects a null
 * result.
 */
package app.info.container.di;

import com.evratix.thinksnsplus.modules.information.infomain.InfoMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoContainerModule_ProvideInfoContainerViewFactory implements Factory<InfoMainContract.InfoContainerView> {
    private final InfoContainerModule module;

    public InfoContainerModule_ProvideInfoContainerViewFactory(InfoContainerModule module) {
        this.module = module;
    }

    @Override
    public InfoMainContract.InfoContainerView get() {
        // If the module was built with a null view, this throws NullPointerException with this
        // message instead of returning null.
        return Preconditions.checkNotNull(module.provideInfoContainerView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InfoMainContract.InfoContainerView> create(InfoContainerModule module) {
        return new InfoContainerModule_ProvideInfoContainerViewFactory(module);
    }

    public static InfoMainContract.InfoContainerView proxyProvideInfoContainerView(InfoContainerModule instance) {
        return instance.provideInfoContainerView();
    }
}
