/*
 * Dagger factory for CommentRepository. get builds a new repository from the current
 * RemoteServiceManager and then passes it to the members injector, which sets its user-info
 * repository. No instance is kept, so every get produces a new object.
 */
package app.di.factory;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentRepositoryFactory implements Factory<CommentRepository> {
    private final MembersInjector<CommentRepository> membersInjector;
    private final Provider<RemoteServiceManager> serviceManagerProvider;

    public CommentRepositoryFactory(MembersInjector<CommentRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
        // The providers are stored without checks, so a null one surfaces only when get runs.
        this.membersInjector = membersInjector;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public CommentRepository get() {
        // The repository is constructed before injection, so its user-info field is still null
        // inside the constructor.
        return MembersInjectors.injectMembers(membersInjector, new CommentRepository(serviceManagerProvider.get()));
    }

    public static Factory<CommentRepository> create(MembersInjector<CommentRepository> membersInjector,
                                     Provider<RemoteServiceManager> serviceManagerProvider) {
        return new CommentRepositoryFactory(membersInjector, serviceManagerProvider);
    }
}
