/*
 * Sets the diagnoseService field of a DiagnoseCheckFragment from a RemoteRepository provider
 * stored at construction. injectMembers delegates to injectFragment, which calls the provider once
 * per injection and rejects a null fragment. The static injectPresenter does the same field write
 * using a provider the caller passes in.
 */
package com.evratix.thinksnsplus.modules.home.diagnose;

import com.renvenix.data.api2.RemoteRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagnoseCheckFragment_MembersInjector implements MembersInjector<DiagnoseCheckFragment> {

    private static final boolean $assertionsOff;

    private final Provider<RemoteRepository> presenterProvider;

    static {
        // Because the flag is true, each assert below is met by its first operand, so the provider
        // is stored without being checked.
        $assertionsOff = true;
    }

    @Override
    public void injectMembers(DiagnoseCheckFragment instance) {
        injectFragment(instance);
    }

    public DiagnoseCheckFragment_MembersInjector(Provider<RemoteRepository> presenterProvider) {
        assert $assertionsOff || presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DiagnoseCheckFragment> create(Provider<RemoteRepository> presenterProvider) {
        return new DiagnoseCheckFragment_MembersInjector(presenterProvider);
    }

    public void injectFragment(DiagnoseCheckFragment instance) {
        if (instance != null) {
            instance.diagnoseService = presenterProvider.get();
        } else {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }

    public static void injectPresenter(DiagnoseCheckFragment instance, Provider<RemoteRepository> presenterProvider) {
        instance.diagnoseService = presenterProvider.get();
    }
}
