/*
 * Sets the presenter on a VehiclePurchaseActivity from a VehiclePurchasePresenter provider. The
 * assignment itself is handed to BaseActivity_MembersInjector.injectMPresenter, so this class only
 * holds the provider and checks its input.
 */
package com.renvenix.diagnose.activity.purchase;

import com.evratix.common.base.BaseActivity_MembersInjector;
import app.ui.vehiclepurchase.VehiclePurchasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final  class VehiclePurchaseActivity_MembersInjector implements MembersInjector<VehiclePurchaseActivity> {

    private final Provider<VehiclePurchasePresenter> presenterProvider;

    public VehiclePurchaseActivity_MembersInjector(Provider<VehiclePurchasePresenter> presenterProvider) {

        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that VehiclePurchaseComponent calls to build the activity injector; it is the
     * same as calling the constructor.
     */
    public static MembersInjector<VehiclePurchaseActivity> create(Provider<VehiclePurchasePresenter> presenterProvider) {
        return new VehiclePurchaseActivity_MembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(VehiclePurchaseActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(VehiclePurchaseActivity instance) {
        // A null activity fails at once with a NullPointerException, before the provider is ever
        // asked for a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");

        }
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
