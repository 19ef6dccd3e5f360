package app.di.factory;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new Client on each get() call. The RemoteServiceManager is taken from the provider at that
 * moment, not stored when the factory is made.
 */
public final class ClientFactory implements Factory<Client> {
    private final Provider<RemoteServiceManager> serviceManagerProvider;

    public ClientFactory(Provider<RemoteServiceManager> serviceManagerProvider) {
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public Client get() {
        // No caching happens here, so scoping, if any, comes from how this factory is wrapped.
        return new Client(this.serviceManagerProvider.get());
    }

    public static Factory<Client> create(Provider<RemoteServiceManager> serviceManagerProvider) {
        return new ClientFactory(serviceManagerProvider);
    }
}
