/*
 * Fills four fields of a BaseCircleRepository that already exists: application, userRepository,
 * cacheModule and localStore. injectMembers sets all four from the stored providers, and the
 * static inject methods each set one field from a provider passed in. CircleRepositoryFactory
 * relies on this by constructing the repository first and then running this injector on it. As a
 * result, these fields are only populated after the repository's constructor has returned.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.LocalStore;
import com.evratix.thinksnsplus.data.source.local.CacheModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCircleRepositoryMembersInjector implements MembersInjector<BaseCircleRepository> {

    /**
     * Always true after class loading, so none of the constructor's null checks can throw an
     * AssertionError.
     */
    private static final boolean assertionsDisabled;

    /**
     * Unlike the other three, this field is not suffixed with Provider, but it still holds a
     * Provider<Application>, which injectMembers calls on every injection.
     */
    private final Provider<Application> application;

    private final Provider<UserRepository2> userRepositoryProvider;

    private final Provider<CacheModule> cacheModuleProvider;

    private final Provider<LocalStore> localStoreProvider;

    static {
        assertionsDisabled = true;
    }

    /**
     * Stores the providers in parameter order. create() passes them in that same order, so its
     * argument list must stay aligned with this one.
     */
    public BaseCircleRepositoryMembersInjector(
            Provider<Application> applicationProvider,
            Provider<UserRepository2> userRepositoryProvider,
            Provider<CacheModule> cacheModuleProvider,
            Provider<LocalStore> localStoreProvider) {
        if (!assertionsDisabled) {
            if (applicationProvider == null) {
                throw new AssertionError();
            }
        }
        this.application = applicationProvider;
        if (!assertionsDisabled) {
            if (userRepositoryProvider == null) {
                throw new AssertionError();
            }
        }
        this.userRepositoryProvider = userRepositoryProvider;
        if (!assertionsDisabled) {
            if (cacheModuleProvider == null) {
                throw new AssertionError();
            }
        }
        this.cacheModuleProvider = cacheModuleProvider;
        if (!assertionsDisabled) {
            if (localStoreProvider == null) {
                throw new AssertionError();
            }
        }
        this.localStoreProvider = localStoreProvider;
    }

    public static MembersInjector<BaseCircleRepository> create(
            Provider<Application> applicationProvider,
            Provider<UserRepository2> userRepositoryProvider,
            Provider<CacheModule> cacheModuleProvider,
            Provider<LocalStore> localStoreProvider) {
        return new BaseCircleRepositoryMembersInjector(
                applicationProvider, userRepositoryProvider, cacheModuleProvider, localStoreProvider);
    }

    /**
     * These static methods write a single field directly and call the given provider exactly once.
     * They skip the null-repository check that injectMembers performs, so a null repository fails
     * with a plain NullPointerException on the field write.
     */
    public static void injectLocalStore(BaseCircleRepository repository, Provider<LocalStore> provider) {
        repository.localStore = provider.get();
    }

    public static void injectApplication(BaseCircleRepository repository, Provider<Application> provider) {
        repository.application = provider.get();
    }

    public static void injectUserRepository(BaseCircleRepository repository, Provider<UserRepository2> provider) {
        repository.userRepository = provider.get();
    }

    public static void injectCacheModule(BaseCircleRepository repository, Provider<CacheModule> provider) {
        repository.cacheModule = provider.get();
    }

    /**
     * Rejects a null target before touching any provider. It then calls each stored provider once
     * and assigns the fields in a fixed order. If a provider throws partway through, the fields
     * assigned before it keep their new values and the rest stay as they were.
     */
    @Override
    public void injectMembers(BaseCircleRepository repository) {
        if (repository == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        repository.application = this.application.get();
        repository.userRepository = this.userRepositoryProvider.get();
        repository.cacheModule = this.cacheModuleProvider.get();
        repository.localStore = this.localStoreProvider.get();
    }
}
