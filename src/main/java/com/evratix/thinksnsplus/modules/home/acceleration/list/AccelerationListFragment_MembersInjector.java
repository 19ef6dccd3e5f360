/*
 * Fills the fragment's public presenter field with an AccelerationListPresenter taken from the
 * wrapped provider, once for each injectMembers call; create is the static way to build the
 * injector.
 */
package com.evratix.thinksnsplus.modules.home.acceleration.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccelerationListFragment_MembersInjector implements MembersInjector<AccelerationListFragment> {
    private final Provider<AccelerationListPresenter> presenterProvider;

    public AccelerationListFragment_MembersInjector(
            Provider<AccelerationListPresenter> presenterProvider) {
        // Checked only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AccelerationListFragment> create(
            Provider<AccelerationListPresenter> presenterProvider) {
        return new AccelerationListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AccelerationListFragment instance) {
        // A null fragment is rejected with a NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = this.presenterProvider.get();
    }

}
