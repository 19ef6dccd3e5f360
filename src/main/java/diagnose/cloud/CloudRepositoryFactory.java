package diagnose.cloud;

import app.data.remote.ServiceManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Factory that builds a new CloudRepository on every get(), so repositories are not shared unless
 * the injection setup caches them.
 */
public final class CloudRepositoryFactory implements Factory<CloudRepository> {
    private final Provider<ServiceManager> serviceManagerProvider;

    public CloudRepositoryFactory(Provider<ServiceManager> serviceManagerProvider) {
        this.serviceManagerProvider = serviceManagerProvider;
    }

    public static Factory<CloudRepository> create(Provider<ServiceManager> serviceManagerProvider) {
        return new CloudRepositoryFactory(serviceManagerProvider);
    }

    @Override public CloudRepository get() {
        // The ServiceManager is fetched at get() time, and the constructor reads its three APIs
        // immediately.
        return new CloudRepository(serviceManagerProvider.get());
    }
}
