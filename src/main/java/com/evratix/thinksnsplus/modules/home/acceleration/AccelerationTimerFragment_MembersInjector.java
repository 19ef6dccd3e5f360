/*
 * Supplies an AccelerationTimerFragment with its repository: create wraps a provider, and both
 * injectMembers and the static injectRepository take one AccelerationTimerRepository from that
 * provider and store it in the fragment's accelerationPresenter field.
 */
package com.evratix.thinksnsplus.modules.home.acceleration;

import com.evratix.thinksnsplus.data.source.repository.AccelerationTimerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccelerationTimerFragment_MembersInjector implements MembersInjector<AccelerationTimerFragment> {
    private final Provider<AccelerationTimerRepository> repositoryProvider;

    public AccelerationTimerFragment_MembersInjector(
            Provider<AccelerationTimerRepository> repositoryProvider) {
        // The non-null rule on the provider is only checked when Java assertions are enabled;
        // otherwise a null provider fails later, on the first get call.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<AccelerationTimerFragment> create(
            Provider<AccelerationTimerRepository> repositoryProvider) {
        return new AccelerationTimerFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(AccelerationTimerFragment instance) {
        // A null fragment is rejected with a NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.accelerationPresenter = this.repositoryProvider.get();
    }

    public static void injectRepository(
            AccelerationTimerFragment instance,
            Provider<AccelerationTimerRepository> repositoryProvider) {
        // Unlike injectMembers, this static path does not check the instance or the provider for
        // null before using them.
        instance.accelerationPresenter = repositoryProvider.get();
    }
}
