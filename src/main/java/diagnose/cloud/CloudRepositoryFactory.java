/*
 * Creates a fresh CloudRepository on every get(), with no caching here, so two get() calls give
 * two repositories. Whether they share collaborators depends on what the RemoteServiceManager
 * provider returns.
 */
package diagnose.cloud;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CloudRepositoryFactory implements Factory<CloudRepository> {
    private final Provider<RemoteServiceManager> serviceManagerProvider;

    public CloudRepositoryFactory(Provider<RemoteServiceManager> serviceManagerProvider) {
        this.serviceManagerProvider = serviceManagerProvider;
    }

    public static Factory<CloudRepository> create(Provider<RemoteServiceManager> serviceManagerProvider) {
        return new CloudRepositoryFactory(serviceManagerProvider);
    }

    @Override public CloudRepository get() {
        // The RemoteServiceManager is fetched at get() time, and the constructor reads its three APIs
        // immediately.
        return new CloudRepository(serviceManagerProvider.get());
    }
}
