/*
 * Dagger factory that builds a new ReadVinPresenter on every get call. It fetches the view from
 * its provider, passes it to the constructor, then runs the members injector so field dependencies
 * such as the repository are set before the presenter is returned.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

import com.renvenix.diagnose.activity.readvin.vehicle.VehicleContract.ReadVinView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReadVinPresenter_Factory implements Factory<ReadVinPresenter>
{
    private static final boolean $assertionsOff;
    private final MembersInjector<ReadVinPresenter> membersInjector;
    private final Provider<ReadVinView> viewProvider;

    static
    {
        $assertionsOff = true;
    }

    public ReadVinPresenter_Factory(MembersInjector<ReadVinPresenter> membersInjector, Provider<ReadVinView> viewProvider)
    {
        assert $assertionsOff || membersInjector != null;
        this.membersInjector = membersInjector;
        assert $assertionsOff || viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public ReadVinPresenter get()
    {
        // Construction has to come before member injection, because the injector needs an existing
        // instance. The view is fetched from the provider again on each call.
        return MembersInjectors.injectMembers(membersInjector, new ReadVinPresenter(viewProvider.get()));
    }

    public static Factory<ReadVinPresenter> create(MembersInjector<ReadVinPresenter> membersInjector, Provider<ReadVinView> viewProvider)
    {
        return new ReadVinPresenter_Factory(membersInjector, viewProvider);
    }
}
