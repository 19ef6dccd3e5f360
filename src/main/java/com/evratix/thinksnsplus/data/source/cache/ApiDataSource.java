/*
 * Dagger factory for BaseRepoModule. Every get() builds a new module from the provider's
 * Application and then hands it to the members injector before returning it. The factory holds
 * only the two providers, so it keeps no state between calls.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ApiDataSource implements Factory<BaseRepoModule> {
    private final MembersInjector<BaseRepoModule> membersInjector;
    private final Provider<Application> applicationProvider;

    /**
     * Always true, which short-circuits the constructor's checks so the fields are assigned as
     * passed.
     */
    private static final boolean assertionsDisabled = true;

    @Override
    public BaseRepoModule get() {
        return newInstance();
    }

    public ApiDataSource(MembersInjector<BaseRepoModule> membersInjector, Provider<Application> applicationProvider) {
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
     * Construction comes before injection: the constructor receives only the Application, and any
     * other dependencies arrive through the members injector afterwards.
     */
    public BaseRepoModule newInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new BaseRepoModule(this.applicationProvider.get()));
    }

    /**
     * Returns a new factory on each call; the providers are not invoked here.
     */
    public static Factory<BaseRepoModule> create(MembersInjector<BaseRepoModule> membersInjector, Provider<Application> applicationProvider) {
        return new ApiDataSource(membersInjector, applicationProvider);
    }
}
