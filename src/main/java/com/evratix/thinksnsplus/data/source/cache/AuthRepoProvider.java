/*
 * Creates ApiServiceModule objects for Dagger by constructing one with the current Application
 * from the provider and then handing it to the stored members injector, such as AuthRemoteSource,
 * which sets its injected fields.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for ApiServiceModule. Each get() builds a new instance.
 */
public final class AuthRepoProvider implements Factory<ApiServiceModule> {
    private static final boolean $assertionsOff;
    private final MembersInjector<ApiServiceModule> membersInjector;
    private final Provider<Application> applicationProvider;

    static {
        $assertionsOff = true;
    }

    @Override
    public ApiServiceModule get() {
        return newInstance();
    }

    /**
     * Both null checks are skipped because $assertionsOff is always true, so null arguments are
     * stored as given.
     */
    public AuthRepoProvider(MembersInjector<ApiServiceModule> membersInjector, Provider<Application> applicationProvider) {
        if (!$assertionsOff && membersInjector == null) {
            throw new AssertionError();
        } else {
            this.membersInjector = membersInjector;
            if (!$assertionsOff && applicationProvider == null) {
                throw new AssertionError();
            } else {
                this.applicationProvider = applicationProvider;
            }
        }
    }

    public ApiServiceModule newInstance() {
        // Construction comes first and injection second, so fields such as cacheBase are still
        // unset while the ApiServiceModule constructor runs; MembersInjectors.injectMembers
        // returns the same instance after injecting.
        return MembersInjectors.injectMembers(this.membersInjector, new ApiServiceModule(this.applicationProvider.get()));
    }

    public static Factory<ApiServiceModule> create(MembersInjector<ApiServiceModule> membersInjector, Provider<Application> applicationProvider) {
        return new AuthRepoProvider(membersInjector, applicationProvider);
    }
}
