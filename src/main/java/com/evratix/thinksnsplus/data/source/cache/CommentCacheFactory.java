/*
 * Dagger factory that produces a new CommentCache on each get(). It constructs the cache with the
 * Application from its provider and then applies the members injector, so the caller receives a
 * fully injected object.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentCacheFactory implements Factory<CommentCache> {
    /**
     * Set to true, so both conditions in the constructor are satisfied without inspecting the
     * arguments.
     */
    private static final boolean assertionsDisabled = true;
    private final MembersInjector<CommentCache> membersInjector;
    private final Provider<Application> applicationProvider;

    @Override
    public CommentCache get() {
        return newInstance();
    }

    /**
     * Only stores the dependencies; the provider is not called until an instance is requested.
     */
    public CommentCacheFactory(MembersInjector<CommentCache> membersInjector, Provider<Application> applicationProvider) {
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
     * The Application is fetched from the provider anew for each instance; the result of
     * injectMembers is the same object that was constructed.
     */
    public CommentCache newInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new CommentCache(this.applicationProvider.get()));
    }

    public static Factory<CommentCache> create(MembersInjector<CommentCache> membersInjector, Provider<Application> applicationProvider) {
        return new CommentCacheFactory(membersInjector, applicationProvider);
    }
}
