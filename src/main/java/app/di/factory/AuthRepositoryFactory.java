/*
 * Dagger factory for AuthRepository2. get builds a new repository around the current
 * RemoteServiceManager, then passes it to the members injector, which fills the injected stores.
 * The factory holds no instance, so each get yields a separate object, but all of them read and
 * write the same preference entries.
 */
package app.di.factory;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AuthRepositoryFactory implements Factory<AuthRepository2> {
    private final MembersInjector<AuthRepository2> authRepository2MembersInjector;
    private final Provider<RemoteServiceManager> serviceManagerProvider;

    public AuthRepositoryFactory(MembersInjector<AuthRepository2> authRepository2MembersInjector,
                                 Provider<RemoteServiceManager> serviceManagerProvider) {
        // Unlike the DAO factories, this one stores its providers without null checks; a null
        // provider fails only when get is called.
        this.authRepository2MembersInjector = authRepository2MembersInjector;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public AuthRepository2 get() {
        return MembersInjectors.injectMembers(authRepository2MembersInjector,
                new AuthRepository2(serviceManagerProvider.get()));
    }

    public static Factory<AuthRepository2> create(MembersInjector<AuthRepository2> authRepository2MembersInjector,
                                                  Provider<RemoteServiceManager> serviceManagerProvider) {
        return new AuthRepositoryFactory(authRepository2MembersInjector, serviceManagerProvider);
    }
}
