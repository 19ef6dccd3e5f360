/*
 * Builds a new VehiclePurchasePresenter on each get(): it pulls a View2 from the injected
 * provider, passes it to the presenter's constructor, then runs the members injector over the new
 * instance before returning it.
 */
package com.renvenix.diagnose.activity.purchase;

import app.ui.vehiclepurchase.VehiclePurchasePresenter;
import app.ui.vehiclepurchase.VehiclePurchaseContract.View2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PurchasePresenterFactory implements Factory<VehiclePurchasePresenter> {
    private final MembersInjector<VehiclePurchasePresenter> membersInjector;
    private final Provider<View2> viewProvider;

    @Override
    public VehiclePurchasePresenter get() {
        return createPresenter();
    }

    public PurchasePresenterFactory(MembersInjector<VehiclePurchasePresenter> membersInjector, Provider<View2> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    public VehiclePurchasePresenter createPresenter() {
        // Constructor injection happens before member injection, so fields set by membersInjector
        // are not yet filled while the presenter's constructor runs.
        return MembersInjectors.injectMembers(this.membersInjector, new VehiclePurchasePresenter(this.viewProvider.get()));
    }

    public static Factory<VehiclePurchasePresenter> create(MembersInjector<VehiclePurchasePresenter> membersInjector, Provider<View2> viewProvider) {
        return new PurchasePresenterFactory(membersInjector, viewProvider);
    }
}
