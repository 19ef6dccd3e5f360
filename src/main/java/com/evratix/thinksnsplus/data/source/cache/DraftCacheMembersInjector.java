/*
 * Dagger factory that creates DraftCache objects: get() delegates to newInstance, which constructs
 * a DraftCache with the Application from the provider and then runs the stored members injector on
 * it.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 草稿缓存
 */
public final class DraftCacheMembersInjector implements
        Factory<DraftCache> {
    private static final boolean $assertionsOff;

    private final MembersInjector<DraftCache> membersInjector;
    private final Provider<Application> applicationProvider;

    static {
        // Being true, this flag disables both constructor null checks.
        $assertionsOff = true;
    }

    @Override
    public DraftCache get() {
        return newInstance();
    }

    public DraftCacheMembersInjector(
            MembersInjector<DraftCache> membersInjector,
            Provider<Application> applicationProvider) {
        if (!$assertionsOff && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
        if (!$assertionsOff && applicationProvider == null) {
            throw new AssertionError();
        }
        this.applicationProvider = applicationProvider;
    }

    public DraftCache newInstance() {
        // A new DraftCache is made on each call, so two get() calls return two separate objects.
        return MembersInjectors.injectMembers(
                membersInjector,
                new DraftCache(applicationProvider.get())
        );
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static Factory<DraftCache> create(
            MembersInjector<DraftCache> membersInjector,
            Provider<Application> applicationProvider) {
        return new DraftCacheMembersInjector(membersInjector, applicationProvider);
    }
}
