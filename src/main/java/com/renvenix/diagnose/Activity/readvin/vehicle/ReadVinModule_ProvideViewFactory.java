/*
 * Dagger factory that asks a ReadVinModule for the view on each get call and rejects a null
 * result. The static create method builds the factory, and proxyProvideView calls the module
 * directly without that null check.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

import com.renvenix.diagnose.activity.readvin.vehicle.VehicleContract.ReadVinView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadVinModule_ProvideViewFactory implements Factory
{
    private static final boolean $assertionsOff;
    private final ReadVinModule module;

    static
    {
        $assertionsOff = true;
    }

    public ReadVinModule_ProvideViewFactory(ReadVinModule module)
    {
        assert $assertionsOff || module != null;
        this.module = module;
    }

    @Override
    public ReadVinView get()
    {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null, so a module built with a null view fails here rather than later in the presenter.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ReadVinView> create(ReadVinModule module)
    {
        return new ReadVinModule_ProvideViewFactory(module);
    }

    public static ReadVinView proxyProvideView(ReadVinModule instance)
    {
        return instance.provideView();
    }
}
