/*
 * Dagger module that keeps the view given to its constructor and returns that same instance
 * wherever a ReadVinView is injected.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

import com.renvenix.diagnose.activity.readvin.vehicle.VehicleContract.ReadVinView;

import dagger.Module;
import dagger.Provides;

@Module
public class ReadVinModule
{
    ReadVinView view;

    public ReadVinModule(ReadVinView view)
    {
        this.view = view;
    }

    @Provides
    ReadVinView provideView()
    {
        return view;
    }
}
