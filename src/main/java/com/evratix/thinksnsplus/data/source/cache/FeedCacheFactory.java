/*
 * Dagger factory that creates a FeedCache from the injected Application on each get() and then
 * lets the members injector fill its fields. The factory keeps only its two providers and returns
 * a distinct object per call.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedCacheFactory implements Factory<FeedCache> {
    private final MembersInjector<FeedCache> membersInjector;
    private final Provider<Application> applicationProvider;

    /**
     * Always true, so the constructor assigns both fields without checking them.
     */
    private static final boolean assertionsDisabled = true;

    @Override
    public FeedCache get() {
        return newInstance();
    }

    public FeedCacheFactory(MembersInjector<FeedCache> membersInjector, Provider<Application> applicationProvider) {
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
     * The Application passes to the constructor, and members are injected afterwards on that same
     * instance, which is then returned.
     */
    public FeedCache newInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new FeedCache(this.applicationProvider.get()));
    }

    /**
     * Builds a factory around the given providers; no FeedCache exists until get() is called.
     */
    public static Factory<FeedCache> create(MembersInjector<FeedCache> membersInjector, Provider<Application> applicationProvider) {
        return new FeedCacheFactory(membersInjector, applicationProvider);
    }
}
