/*
 * Fills two fields of a PayFragment from two providers: payApi from a RemoteRepository provider
 * and payRepository from a PayRepository provider. The constructor stores both providers.
 * injectPayFragment calls get on each provider every time it runs. The two static helpers each set
 * one field from a provider that the caller passes in.
 */
package com.renvenix.diagnose.activity.shop;

import javax.inject.Provider;

import com.renvenix.data.api2.RemoteRepository;
import com.evratix.thinksnsplus.data.source.PayRepository;

import dagger.MembersInjector;

public final class PayFragmentMembersInjector implements MembersInjector {
    private static final boolean $assertionsOff;
    private final Provider<RemoteRepository> dataProvider;
    private final Provider<PayRepository> thinksnsDataProvider;

    @Override
    public void injectMembers(Object obj) {
        injectPayFragment((PayFragment) obj);
    }

    static {

        $assertionsOff = true;
    }

    public PayFragmentMembersInjector(Provider<RemoteRepository> dataProvider, Provider<PayRepository> thinksnsDataProvider) {
        // $assertionsOff is fixed to true, so both nested tests pass, both providers are stored as
        // given, and neither AssertionError is reached.
        if ($assertionsOff || dataProvider != null) {
            this.dataProvider = dataProvider;
            if ($assertionsOff || thinksnsDataProvider != null) {
                this.thinksnsDataProvider = thinksnsDataProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static MembersInjector<PayFragment> create(Provider<RemoteRepository> dataProvider, Provider<PayRepository> thinksnsDataProvider) {
        return new PayFragmentMembersInjector(dataProvider, thinksnsDataProvider);
    }

    public void injectPayFragment(PayFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.payApi = this.dataProvider.get();
        instance.payRepository = this.thinksnsDataProvider.get();
    }

    /**
     * Unlike injectPayFragment, the static helpers do not test instance for null. A null instance
     * fails at the field assignment with a NullPointerException.
     */
    public static void injectDataField(PayFragment instance, Provider<RemoteRepository> dataProvider) {
        instance.payApi = dataProvider.get();
    }

    public static void injectThinksnsDataField(PayFragment instance, Provider<PayRepository> thinksnsDataProvider) {
        instance.payRepository = thinksnsDataProvider.get();
    }
}
