/*
 * Supplies PayRepository instances to Dagger: get() and newInstance() both build a new repository
 * from the RemoteServiceManager the provider returns at that moment, so nothing is cached here.
 */
package com.evratix.thinksnsplus.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

public final class OrderRepositoryFactory implements Factory<PayRepository> {
    private static final boolean $assertionsOff = true;
    private final Provider<RemoteServiceManager> remoteSourceProvider;

    public OrderRepositoryFactory(Provider<RemoteServiceManager> remoteSourceProvider) {
        // The flag is fixed to true, so this condition is always false and a null provider is
        // stored without error.
        if (!$assertionsOff && remoteSourceProvider == null) {
            throw new AssertionError();
        }
        this.remoteSourceProvider = remoteSourceProvider;
    }

    @Override
    public PayRepository get() {
        return newInstance();
    }

    public PayRepository newInstance() {

        return new PayRepository(remoteSourceProvider.get());
    }

    public static Factory<PayRepository> create(Provider<RemoteServiceManager> provider) {
        return new OrderRepositoryFactory(provider);
    }
}
