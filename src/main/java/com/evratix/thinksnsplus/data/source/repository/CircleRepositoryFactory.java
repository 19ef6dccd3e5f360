/*
 * Builds BaseCircleRepository instances in two steps. First it calls the constructor with a
 * RemoteServiceManager from the provider, then it runs the stored MembersInjector to fill the
 * repository's remaining fields. Both dependencies are held from construction time, and create()
 * simply forwards to the constructor.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleRepositoryFactory implements Factory<BaseCircleRepository> {

    /**
     * Always true, so the constructor's null checks on both arguments never throw. A null
     * membersInjector or provider only surfaces as an exception inside get().
     */
    private static final boolean assertionsDisabled;
    private final MembersInjector<BaseCircleRepository> membersInjector;
    private final Provider<RemoteServiceManager> remoteDataSourceProvider;

    static {
        assertionsDisabled = true;
    }

    public CircleRepositoryFactory(
            MembersInjector<BaseCircleRepository> membersInjector,
            Provider<RemoteServiceManager> remoteDataSourceProvider) {
        if (!assertionsDisabled) {
            if (membersInjector == null) {
                throw new AssertionError();
            }
        }
        this.membersInjector = membersInjector;
        if (!assertionsDisabled) {
            if (remoteDataSourceProvider == null) {
                throw new AssertionError();
            }
        }
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    public static Factory<BaseCircleRepository> create(MembersInjector<BaseCircleRepository> membersInjector, Provider<RemoteServiceManager> remoteDataSourceProvider) {
        return new CircleRepositoryFactory(membersInjector, remoteDataSourceProvider);
    }

    /**
     * The repository is constructed before MembersInjectors.injectMembers runs the injector on it,
     * so the injected fields are not yet set by this factory while the constructor executes. The
     * same instance is returned after injection, and each call yields a new repository.
     */
    public BaseCircleRepository get() {
        return MembersInjectors.injectMembers(this.membersInjector, new BaseCircleRepository(this.remoteDataSourceProvider.get()));
    }
}
