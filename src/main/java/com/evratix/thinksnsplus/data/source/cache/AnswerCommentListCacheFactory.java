/*
 * Dagger factory that builds an AnswerCommentListCache from the injected Application and then runs
 * the members injector on it. Each call to get() creates a new instance, so any reuse depends on
 * the scope that wraps this factory.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 回答评论 cache 的工厂
 */
public final class AnswerCommentListCacheFactory implements Factory<AnswerCommentListCache> {
    /**
     * Fixed at true, so every null check in the constructor short-circuits and never throws.
     */
    private static final boolean assertionsDisabled = true;
    private final MembersInjector<AnswerCommentListCache> membersInjector;
    private final Provider<Application> applicationProvider;

    @Override
    public AnswerCommentListCache get() {
        return newInstance();
    }

    public AnswerCommentListCacheFactory(MembersInjector<AnswerCommentListCache> membersInjector, Provider<Application> applicationProvider) {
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
     * The constructor runs first with the Application from the provider, and member injection
     * follows, so injected fields are set only after construction. The injected instance itself is
     * returned.
     */
    public AnswerCommentListCache newInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new AnswerCommentListCache(this.applicationProvider.get()));
    }

    /**
     * Static entry point that lets a component obtain the factory without calling the constructor
     * directly.
     */
    public static Factory<AnswerCommentListCache> create(MembersInjector<AnswerCommentListCache> membersInjector, Provider<Application> applicationProvider) {
        return new AnswerCommentListCacheFactory(membersInjector, applicationProvider);
    }
}
