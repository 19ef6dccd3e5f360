/*
 * Fills two fields of a DiagnoseCheckMiniFragment: diagnoseService from a RemoteRepository
 * provider and userRepository from an AppRepository provider, both stored at construction.
 * injectMembers goes through injectFragment, which calls each provider's get once, in that order,
 * and throws on a null fragment. The two static methods each set one field from a provider the
 * caller passes in, with no null check on the fragment.
 */
package com.evratix.thinksnsplus.modules.home.diagnose;

import com.renvenix.data.api2.RemoteRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagnoseCheckMiniFragment_MembersInjector implements MembersInjector<DiagnoseCheckMiniFragment> {

    private static final boolean $assertionsOff;

    private final Provider<RemoteRepository> presenterProvider;
    private final Provider<AppRepository> repositoryProvider;

    static {
        // Since this is true, both asserts in the constructor pass on their first operand, so null
        // providers are stored unchanged.
        $assertionsOff = true;
    }

    @Override
    public void injectMembers(DiagnoseCheckMiniFragment instance) {
        injectFragment(instance);
    }

    public DiagnoseCheckMiniFragment_MembersInjector(Provider<RemoteRepository> presenterProvider, Provider<AppRepository> repositoryProvider) {
        assert $assertionsOff || presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert $assertionsOff || repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<DiagnoseCheckMiniFragment> create(Provider<RemoteRepository> presenterProvider, Provider<AppRepository> repositoryProvider) {
        return new DiagnoseCheckMiniFragment_MembersInjector(presenterProvider, repositoryProvider);
    }

    public void injectFragment(DiagnoseCheckMiniFragment instance) {
        if (instance != null) {
            instance.diagnoseService = presenterProvider.get();
            instance.userRepository = repositoryProvider.get();
        } else {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }

    /**
     * Sets only diagnoseService and leaves userRepository as it was; pair it with injectRepository
     * to fill both fields.
     */
    public static void injectPresenter(DiagnoseCheckMiniFragment instance, Provider<RemoteRepository> presenterProvider) {
        instance.diagnoseService = presenterProvider.get();
    }
    public static void injectRepository(DiagnoseCheckMiniFragment instance, Provider<AppRepository> repositoryProvider) {
        instance.userRepository = repositoryProvider.get();
    }
}
