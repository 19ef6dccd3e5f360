/*
 * Dagger factory for BaseQaRepository. get constructs a new repository around the current
 * RemoteServiceManager, which fixes its QAClient at that moment, then runs the members injector to
 * fill the context, the stores and the user repository.
 */
package app.di.factory;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BaseQaRepositoryFactory implements Factory<BaseQaRepository> {
    private final MembersInjector<BaseQaRepository> membersInjector;
    private final Provider<RemoteServiceManager> serviceManagerProvider;

    public BaseQaRepositoryFactory(MembersInjector<BaseQaRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
        // The providers are stored without checks, so a null one surfaces only when get runs.
        this.membersInjector = membersInjector;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public BaseQaRepository get() {
        // Each call yields a separate repository, because nothing is cached here.
        return MembersInjectors.injectMembers(membersInjector, new BaseQaRepository(serviceManagerProvider.get()));
    }

    public static Factory<BaseQaRepository> create(MembersInjector<BaseQaRepository> membersInjector,
                                     Provider<RemoteServiceManager> serviceManagerProvider) {
        return new BaseQaRepositoryFactory(membersInjector, serviceManagerProvider);
    }
}
