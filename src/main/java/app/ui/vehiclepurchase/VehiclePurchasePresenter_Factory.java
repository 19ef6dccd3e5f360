/*
 * Builds a new VehiclePurchasePresenter on every get in two steps: it constructs the presenter
 * with the view from rootViewProvider, then passes it to the members injector, which fills its
 * injected fields and returns it. Construction comes first because the fields are set on an
 * existing instance, and no instance is cached between calls.
 */
package app.ui.vehiclepurchase;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class VehiclePurchasePresenter_Factory implements Factory<VehiclePurchasePresenter> {
    private final MembersInjector<VehiclePurchasePresenter> membersInjector;
    private final Provider<VehiclePurchaseContract.View2> rootViewProvider;

    public VehiclePurchasePresenter_Factory(MembersInjector<VehiclePurchasePresenter> membersInjector, Provider<VehiclePurchaseContract.View2> rootViewProvider) {
        this.membersInjector = membersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    public static Factory<VehiclePurchasePresenter> create(MembersInjector<VehiclePurchasePresenter> membersInjector, Provider<VehiclePurchaseContract.View2> rootViewProvider) {
        return new VehiclePurchasePresenter_Factory(membersInjector, rootViewProvider);
    }

    @Override
    public VehiclePurchasePresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new VehiclePurchasePresenter(rootViewProvider.get()));
    }
}
