/*
 * Dagger factory that wraps the current RemoteServiceManager in a new ApiServiceProvider on each
 * get. There is no members-injection step because ApiServiceProvider gets everything through its
 * constructor.
 */
package app.di.factory;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<ApiServiceProvider> {
    private final Provider<RemoteServiceManager> serviceManagerProvider;

    public ApiServiceFactory(Provider<RemoteServiceManager> serviceManagerProvider) {
        // The provider is stored without a null check, so a null one fails only when get is
        // called.
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public ApiServiceProvider get() {
        return new ApiServiceProvider(serviceManagerProvider.get());
    }

    public static Factory<ApiServiceProvider> create(Provider<RemoteServiceManager> serviceManagerProvider) {
        return new ApiServiceFactory(serviceManagerProvider);
    }
}
