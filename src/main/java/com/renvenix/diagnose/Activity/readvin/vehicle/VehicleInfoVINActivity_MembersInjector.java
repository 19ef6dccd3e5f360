/*
 * Hands VehicleInfoVINActivity its presenter: injectMembers delegates to injectActivity, which
 * rejects a null activity and then passes the presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter, so the base-activity helper fills the presenter
 * field.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleInfoVINActivity_MembersInjector implements MembersInjector<VehicleInfoVINActivity> {

    private final Provider<ReadVinPresenter> presenterProvider;

    public VehicleInfoVINActivity_MembersInjector(Provider<ReadVinPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VehicleInfoVINActivity> create(Provider<ReadVinPresenter> presenterProvider) {
        return new VehicleInfoVINActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(VehicleInfoVINActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(VehicleInfoVINActivity instance) {
        // The null check runs before the provider is passed on, so no presenter is requested for a
        // null activity.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider);
    }
}
