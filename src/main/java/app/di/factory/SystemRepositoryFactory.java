/*
 * Builds SystemRepository instances in two steps. The constructor gets the RemoteServiceManager
 * and Application from their providers, then the members injector fills the DAO fields. Each get()
 * yields a new repository.
 */
package app.di.factory;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SystemRepositoryFactory implements Factory<SystemRepository> {
    private final MembersInjector<SystemRepository> systemRepositoryMembersInjector;
    private final Provider<RemoteServiceManager> serviceManagerProvider;
    private final Provider<Application> contextProvider;

    /**
     * There are no null checks here, so a null provider fails with NullPointerException on the
     * first get().
     */
    public SystemRepositoryFactory(MembersInjector<SystemRepository> systemRepositoryMembersInjector,
                                   Provider<RemoteServiceManager> serviceManagerProvider,
                                   Provider<Application> contextProvider) {
        this.systemRepositoryMembersInjector = systemRepositoryMembersInjector;
        this.serviceManagerProvider = serviceManagerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public SystemRepository get() {
        // Order matters: the DAO fields are still null while the constructor runs and are set only
        // by injectMembers, which returns the same instance it was given.
        return MembersInjectors.injectMembers(systemRepositoryMembersInjector,
                new SystemRepository(serviceManagerProvider.get(), contextProvider.get()));
    }

    public static Factory<SystemRepository> create(MembersInjector<SystemRepository> systemRepositoryMembersInjector,
                                                   Provider<RemoteServiceManager> serviceManagerProvider,
                                                   Provider<Application> contextProvider) {
        return new SystemRepositoryFactory(systemRepositoryMembersInjector, serviceManagerProvider, contextProvider);
    }
}
