/*
 * Dagger members injector that sets a TpmsDiagnoseManager's dataRepository field from a
 * RemoteRepository provider, asking the provider anew on each injection.
 */
package com.renvenix.cache;

import com.renvenix.data.api2.RemoteRepository;

import javax.inject.Provider;

public final class TpmsManagerMembersInjector implements dagger.MembersInjector<TpmsDiagnoseManager> {
    private static final  boolean $assertionsOff;
    static {
        // Always true, so the constructor's null-provider check can never throw.
        $assertionsOff = (1 == 1);
    }

    private final Provider<RemoteRepository> dataProvider;

    public TpmsManagerMembersInjector(Provider<RemoteRepository> dataProvider) {
        if (!$assertionsOff && dataProvider == null) {
            throw new AssertionError();
        }
        this.dataProvider = dataProvider;
    }

    public static dagger.MembersInjector<TpmsDiagnoseManager> create(Provider<RemoteRepository> repositoryProvider) {
        return new TpmsManagerMembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(TpmsDiagnoseManager instance) {
        // A null target fails with NullPointerException before the provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dataRepository = dataProvider.get();
    }

    /**
     * Static variant that assigns the field directly without the null-instance check.
     */
    public static void injectFieldsFromProvider(
           TpmsDiagnoseManager instance, Provider<RemoteRepository> dataProvider) {
        instance.dataRepository = dataProvider.get();
    }
}
