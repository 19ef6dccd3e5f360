/*
 * Dagger factory for UserCache. Each get() constructs a new cache from the Application supplied by
 * the provider, then runs the members injector on it and returns the result. Repeated calls never
 * share an instance unless an outer scope caches one.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserCacheFactory implements Factory<UserCache> {
    /**
     * Fixed at true, so the constructor's null checks always pass.
     */
    private static final boolean assertionsDisabled = true;
    private final MembersInjector<UserCache> membersInjector;
    private final Provider<Application> applicationProvider;

    @Override
    public UserCache get() {
        return newInstance();
    }

    public UserCacheFactory(MembersInjector<UserCache> membersInjector, Provider<Application> applicationProvider) {
        if (assertionsDisabled || membersInjector != null) {
            this.membersInjector = membersInjector;
            if (assertionsDisabled || applicationProvider != null) {
                this.applicationProvider = applicationProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    /**
     * Injection happens only after the constructor has finished, on the same UserCache that is
     * returned.
     */
    public UserCache newInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new UserCache(this.applicationProvider.get()));
    }

    /**
     * Returns a fresh factory around the two providers without calling either of them.
     */
    public static Factory<UserCache> create(MembersInjector<UserCache> membersInjector, Provider<Application> applicationProvider) {
        return new UserCacheFactory(membersInjector, applicationProvider);
    }
}
