/*
 * Fills three fields of a DiagnoseFragment from providers stored at construction:
 * userInfoRepository from the LocalDataSource2 provider, topicRepository from the UserRepository2
 * provider and loginManager from the AppRepository provider. injectMembers hands off to
 * injectFragment, which reads each provider once per call, in that order, and throws
 * NullPointerException for a null fragment. Three static methods each set one of those fields from
 * a provider passed in, so a caller can inject them separately.
 */
package com.evratix.thinksnsplus.modules.home.diagnose;

import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagnoseFragment_MembersInjector implements MembersInjector<DiagnoseFragment> {

    private static final boolean $assertionsOff;

    private final Provider<LocalDataSource2> dataSourceProvider;
    private final Provider<UserRepository2> repositoryProvider;
    private final Provider<AppRepository> secondRepositoryProvider;

    static {
        // True here, so each assert in the constructor is met by its first operand and the
        // provider null checks never run.
        $assertionsOff = true;
    }

    @Override
    public void injectMembers(DiagnoseFragment instance) {
        injectFragment(instance);
    }

    public DiagnoseFragment_MembersInjector(Provider<LocalDataSource2> dataSourceProvider,
                                            Provider<UserRepository2> repositoryProvider,
                                            Provider<AppRepository> secondRepositoryProvider) {
        assert $assertionsOff || dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert $assertionsOff || repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert $assertionsOff || secondRepositoryProvider != null;
        this.secondRepositoryProvider = secondRepositoryProvider;
    }

    public static MembersInjector<DiagnoseFragment> create(Provider<LocalDataSource2> dataSourceProvider,
                                                           Provider<UserRepository2> repositoryProvider,
                                                           Provider<AppRepository> secondRepositoryProvider) {
        return new DiagnoseFragment_MembersInjector(dataSourceProvider,
                repositoryProvider, secondRepositoryProvider);
    }

    /**
     * The fields are assigned one at a time, so if a provider's get throws, the earlier fields
     * stay set and the later ones are left untouched.
     */
    public void injectFragment(DiagnoseFragment instance) {
        if (instance != null) {
            instance.userInfoRepository = dataSourceProvider.get();
            instance.topicRepository = repositoryProvider.get();
            instance.loginManager = secondRepositoryProvider.get();
        } else {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }

    /**
     * Unlike injectFragment, these static setters do not check instance, so a null fragment fails
     * with NullPointerException at the field write.
     */
    public static void injectDataSource(DiagnoseFragment instance, Provider<LocalDataSource2> dataSourceProvider) {
        instance.userInfoRepository = dataSourceProvider.get();
    }

    public static void injectRepository(DiagnoseFragment instance, Provider<UserRepository2> repositoryProvider) {
        instance.topicRepository = repositoryProvider.get();
    }

    public static void injectSecondRepository(DiagnoseFragment instance, Provider<AppRepository> secondRepositoryProvider) {
        instance.loginManager = secondRepositoryProvider.get();
    }
}
