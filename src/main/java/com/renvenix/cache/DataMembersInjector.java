/*
 * Dagger members injector that sets a DeviceSoftManager's repository field from a RemoteRepository
 * provider, calling the provider again on every injection.
 */
package com.renvenix.cache;

import com.renvenix.data.api2.RemoteRepository;

import javax.inject.Provider;

public final class DataMembersInjector implements dagger.MembersInjector<DeviceSoftManager> {
    private static final  boolean $assertionsOff;
    static {
        // Always true, so the null-provider check in the constructor never throws.
        $assertionsOff = (1 == 1);
    }

    private final Provider<RemoteRepository> dataProvider;

    public DataMembersInjector(Provider<RemoteRepository> dataProvider) {
        if (!$assertionsOff && dataProvider == null) {
            throw new AssertionError();
        }
        this.dataProvider = dataProvider;
    }

    public static dagger.MembersInjector<DeviceSoftManager> create(Provider<RemoteRepository> repositoryProvider) {
        return new DataMembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(DeviceSoftManager instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.repository = dataProvider.get();
    }

    /**
     * Static form used without an injector instance; unlike injectMembers it does not check the
     * instance for null first.
     */
    public static void injectFieldsFromProvider(
            DeviceSoftManager instance, Provider<RemoteRepository> dataProvider) {
        instance.repository = dataProvider.get();
    }
}
