/*
 * Produces UserInfoRepository2 objects. It constructs one around the current RemoteServiceManager,
 * then runs the members injector to set its injected fields, and returns that same instance.
 */
package app.di.factory;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoRepositoryFactory implements Factory<UserInfoRepository2> {
    private final MembersInjector<UserInfoRepository2> membersInjector;
    private final Provider<RemoteServiceManager> serviceManagerProvider;

    public UserInfoRepositoryFactory(MembersInjector<UserInfoRepository2> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
        this.membersInjector = membersInjector;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public UserInfoRepository2 get() {
        // Makes a new repository on every get(). The constructor only stores the service manager,
        // so the DAO and auth fields are set only after this injection step.
        return MembersInjectors.injectMembers(membersInjector, new UserInfoRepository2(serviceManagerProvider.get()));
    }

    public static Factory<UserInfoRepository2> create(MembersInjector<UserInfoRepository2> membersInjector,
                                     Provider<RemoteServiceManager> serviceManagerProvider) {
        return new UserInfoRepositoryFactory(membersInjector, serviceManagerProvider);
    }
}
