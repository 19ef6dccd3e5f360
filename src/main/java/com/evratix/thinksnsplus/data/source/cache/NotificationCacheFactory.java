package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Factory for NotificationCache. Each get() constructs a new cache instead of returning a shared
 * one.
 */
public final class NotificationCacheFactory implements Factory<NotificationCache> {
    private final MembersInjector<NotificationCache> membersInjector;
    private final Provider<Application> applicationProvider;

    private static final boolean assertionsDisabled = true;

    @Override
    public NotificationCache get() {
        return newInstance();
    }

    public NotificationCacheFactory(MembersInjector<NotificationCache> membersInjector, Provider<Application> applicationProvider) {
        // With assertionsDisabled fixed at true, the AssertionError lines are never reached and
        // null providers are kept.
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

    public NotificationCache newInstance() {
        // Fields are injected only after the constructor has received the Application.
        return MembersInjectors.injectMembers(this.membersInjector, new NotificationCache(this.applicationProvider.get()));
    }

    public static Factory<NotificationCache> create(MembersInjector<NotificationCache> membersInjector, Provider<Application> applicationProvider) {
        return new NotificationCacheFactory(membersInjector, applicationProvider);
    }
}
