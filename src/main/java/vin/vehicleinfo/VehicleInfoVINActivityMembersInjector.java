/*
 * Sets the presenter inherited from the base activity. injectMembers rejects a null activity, then
 * hands the stored provider to BaseActivity_MembersInjector, which performs the assignment. The
 * provider is fixed at construction, and create is the entry the component uses.
 */
package vin.vehicleinfo;

import com.renvenix.diagnose.activity.readvin.vehicle.VehicleInfoVINActivity;
import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleInfoVINActivityMembersInjector
        implements MembersInjector<VehicleInfoVINActivity> {
    private final Provider<VehicleInfoVINPresenter> presenterProvider;

    public VehicleInfoVINActivityMembersInjector(
            Provider<VehicleInfoVINPresenter> mPresenterProvider) {
        this.presenterProvider = mPresenterProvider;
    }

    public static  MembersInjector<VehicleInfoVINActivity> create(
            Provider<VehicleInfoVINPresenter> mPresenterProvider) {
        return new VehicleInfoVINActivityMembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(VehicleInfoVINActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);

    }

}
