/*
 * Supplies AccelerationTimerRepository instances for injection. It keeps a provider of
 * RemoteServiceManager, and each get() builds a new repository from whatever manager that provider
 * returns at that moment.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccelerationTimerRepositoryFactory implements Factory<AccelerationTimerRepository> {

    /**
     * Fixed to true by the static block, so the null check in the constructor never throws. A null
     * provider only fails later inside get().
     */
    private static final boolean assertionsDisabled;
    private final Provider<RemoteServiceManager> remoteDataSourceProvider;

    static {
        assertionsDisabled = true;
    }

    public AccelerationTimerRepositoryFactory(
            Provider<RemoteServiceManager> remoteDataSourceProvider) {
        if (!assertionsDisabled) {
            if (remoteDataSourceProvider == null) {
                throw new AssertionError();
            }
        }
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    public static Factory<AccelerationTimerRepository> create(Provider<RemoteServiceManager> remoteDataSourceProvider) {
        return new AccelerationTimerRepositoryFactory(remoteDataSourceProvider);
    }

    /**
     * Calls the provider once per get(), so two repositories share a manager only if the provider
     * returns the same instance.
     */
    @Override
    public AccelerationTimerRepository get() {
        return new AccelerationTimerRepository(this.remoteDataSourceProvider.get());
    }
}
