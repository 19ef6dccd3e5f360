/*
 * Dagger factory whose get() yields a new CircleMemberDataSource. The object is created with the
 * provider's Application and then passed through the members injector before it is returned. No
 * instance is cached, so each request produces a separate object.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DetailDataSource implements Factory<CircleMemberDataSource> {
    private final MembersInjector<CircleMemberDataSource> membersInjector;
    private final Provider<Application> applicationProvider;

    /**
     * Constant true, so the constructor's null checks never raise AssertionError.
     */
    private static final boolean assertionsDisabled = true;

    @Override
    public CircleMemberDataSource get() {
        return newInstance();
    }

    /**
     * Keeps the injector and the provider for later; nothing is built during construction.
     */
    public DetailDataSource(MembersInjector<CircleMemberDataSource> membersInjector, Provider<Application> applicationProvider) {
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
     * Constructor first, member injection second; fields injected this way are not available
     * inside the CircleMemberDataSource constructor.
     */
    public CircleMemberDataSource newInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new CircleMemberDataSource(this.applicationProvider.get()));
    }

    /**
     * Static creator used by a component to obtain this factory.
     */
    public static Factory<CircleMemberDataSource> create(MembersInjector<CircleMemberDataSource> membersInjector, Provider<Application> applicationProvider) {
        return new DetailDataSource(membersInjector, applicationProvider);
    }
}
