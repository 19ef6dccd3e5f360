/*
 * Dagger factory producing CacheModule instances. Each get() calls the CacheModule constructor
 * with the Application from the provider and returns the object once the members injector has
 * filled its fields. No instance is kept, so repeated calls yield separate objects.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.CacheModule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ApiClientModule implements Factory<CacheModule> {
    private final MembersInjector<CacheModule> membersInjector;
    private final Provider<Application> applicationProvider;

    /**
     * Constant true; it makes both conditions in the constructor pass whatever the arguments are.
     */
    private static final boolean assertionsDisabled = true;

    @Override
    public CacheModule get() {
        return newInstance();
    }

    /**
     * Stores the injector and provider as given; neither is used until newInstance runs.
     */
    public ApiClientModule(MembersInjector<CacheModule> membersInjector, Provider<Application> applicationProvider) {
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

    public CacheModule newInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new CacheModule(this.applicationProvider.get()));
    }

    /**
     * Wraps the two providers in a new factory; no CacheModule is built at this point.
     */
    public static Factory<CacheModule> create(MembersInjector<CacheModule> membersInjector, Provider<Application> applicationProvider) {
        return new ApiClientModule(membersInjector, applicationProvider);
    }
}
