package app.di.factory;

import app.main.core.data.source.remote.ServiceManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new Client on each get() call. The ServiceManager is taken from the provider at that
 * moment, not stored when the factory is made.
 */
public final class ClientFactory implements Factory<Client> {
    private final Provider<ServiceManager> serviceManagerProvider;

    public ClientFactory(Provider<ServiceManager> serviceManagerProvider) {
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public Client get() {
        // No caching happens here, so scoping, if any, comes from how this factory is wrapped.
        return new Client(this.serviceManagerProvider.get());
    }

    public static Factory<Client> create(Provider<ServiceManager> serviceManagerProvider) {
        return new ClientFactory(serviceManagerProvider);
    }
}
