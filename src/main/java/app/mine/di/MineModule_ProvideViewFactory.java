/*
 * Supplies the Mine view held by a MineModule. get() calls provideView() on the module each time
 * and rejects a null result with the given message, so a module built with a null view fails at
 * injection.
 */
package app.mine.di;

import com.evratix.thinksnsplus.modules.home.mine.MineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineModule_ProvideViewFactory implements Factory<MineContract.View> {
    private final MineModule module;

    public MineModule_ProvideViewFactory(MineModule module) {
        this.module = module;
    }

    @Override
    public MineContract.View get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineContract.View> create(MineModule module) {
        return new MineModule_ProvideViewFactory(module);
    }
}
