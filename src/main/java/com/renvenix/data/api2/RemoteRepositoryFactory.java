/*
 * Builds RemoteRepository objects for Dagger: get() creates a new instance each time, fetching the
 * RemoteServiceManager from the provider at that moment, so nothing is cached here.
 */
package com.renvenix.data.api2;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteRepositoryFactory implements Factory<RemoteRepository> {
    /**
     * Set to true in the static block, so the constructor accepts and stores any provider, null
     * included, without throwing.
     */
    private static final boolean $assertionsOff;
    private final Provider<RemoteServiceManager> provider;

    static {
        $assertionsOff = true;
    }

    public RemoteRepository get() {
        return newRemoteRepository();
    }

    public RemoteRepositoryFactory(Provider<RemoteServiceManager> provider) {
        if ($assertionsOff || provider != null) {
            this.provider = provider;
            return;
        }
        throw new AssertionError();
    }

    public RemoteRepository newRemoteRepository() {
        return new RemoteRepository(this.provider.get());
    }

    public static Factory<RemoteRepository> create(Provider<RemoteServiceManager> provider) {
        return new RemoteRepositoryFactory(provider);
    }
}
