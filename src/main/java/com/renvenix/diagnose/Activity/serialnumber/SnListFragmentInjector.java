/*
 * Dagger members injector that sets SnListFragment's presenter and deviceRepository fields from
 * two providers. Each injection calls get on both providers, presenter first.
 */
package com.renvenix.diagnose.activity.serialnumber;

import com.renvenix.data.api2.RemoteRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnListFragmentInjector implements MembersInjector<SnListFragment> {
    private final Provider<SnListPresenter> presenterProvider;
    private final Provider<RemoteRepository> repositoryProvider;

    public SnListFragmentInjector(Provider<SnListPresenter> presenterProvider, Provider<RemoteRepository> repositoryProvider) {
        // These asserts check the providers only when Java assertions are enabled; otherwise a
        // null provider fails later, inside injectFields.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(SnListFragment fragment) {
        injectFields(fragment);
    }

    public static  MembersInjector<SnListFragment> create(Provider<SnListPresenter> presenterProvider, Provider<RemoteRepository> repositoryProvider) {
        return new SnListFragmentInjector(presenterProvider, repositoryProvider);
    }

    public void injectFields(SnListFragment instance) {
        // A null fragment is rejected with an explicit NullPointerException that names the cause.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.deviceRepository = repositoryProvider.get();
    }

    public static void injectRepository(SnListFragment instance, Provider<RemoteRepository> deviceRepositoryProvider) {
        // Sets only deviceRepository and leaves presenter untouched.
        instance.deviceRepository = deviceRepositoryProvider.get();
    }
}
