/*
 * Dagger factory that reads the contract view from the module on each get.
 */
package app.inject.settings;

import com.evratix.thinksnsplus.modules.settings.blacklist.BlackListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlackListPresenterModule_ProvideViewFactory implements Factory<BlackListContract.View> {
    private final BlackListPresenterModule module;

    public BlackListPresenterModule_ProvideViewFactory(BlackListPresenterModule module) {
        this.module = module;
    }

    public static Factory<BlackListContract.View> create(BlackListPresenterModule module) {
        return new BlackListPresenterModule_ProvideViewFactory(module);
    }

    @Override
    public BlackListContract.View get() {
        // A null from the module's provideView is turned into a NullPointerException with this
        // message rather than passed on.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Calls the module directly and, unlike get, applies no null check.
     */
    public static BlackListContract.View proxyProvideView(BlackListPresenterModule instance) {
        return instance.provideView();
    }
}
