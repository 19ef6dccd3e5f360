/*
 * Creates presenters: each get builds a new VehicleInfoVINPresenter from the current view, then
 * applies the members injector to it before returning. A presenter is fully injected only once get
 * returns.
 */
package vin.vehicleinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VehicleInfoVINPresenter_Factory implements Factory<VehicleInfoVINPresenter> {
    private final MembersInjector<VehicleInfoVINPresenter> membersInjector;

    private final Provider<VehicleInfoVINContract.View2> rootViewProvider;

    public VehicleInfoVINPresenter_Factory(
            MembersInjector<VehicleInfoVINPresenter> vehicleInfoVINPresenterMembersInjector,
            Provider<VehicleInfoVINContract.View2> rootViewProvider) {
        this.membersInjector = vehicleInfoVINPresenterMembersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    public static Factory<VehicleInfoVINPresenter> create(
            MembersInjector<VehicleInfoVINPresenter> vehicleInfoVINPresenterMembersInjector,
            Provider<VehicleInfoVINContract.View2> rootViewProvider) {
        return new VehicleInfoVINPresenter_Factory(vehicleInfoVINPresenterMembersInjector, rootViewProvider);
    }

    @Override
    public VehicleInfoVINPresenter get() {
        // Constructor first, injection second. Inside the constructor, dynamicRepository and the
        // base presenter's injected members are not yet set.
        return MembersInjectors.injectMembers(
                membersInjector, new VehicleInfoVINPresenter(rootViewProvider.get()));
    }
}
