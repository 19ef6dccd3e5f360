/*
 * Dagger factory that produces CircleShareDataSource objects: newInstance builds one around the
 * provided Application and passes it through the stored members injector, and get() simply calls
 * newInstance, so each request yields a separate cache object.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 圈子搜索历史缓存
 */
public final class CircleSearchHistoryCacheMembersInjector implements
        Factory<CircleShareDataSource> {
    private static final boolean $assertionsOff;

    private final MembersInjector<CircleShareDataSource> membersInjector;
    private final Provider<Application> applicationProvider;

    static {
        $assertionsOff = true;
    }

    @Override
    public CircleShareDataSource get() {
        return newInstance();
    }

    public CircleSearchHistoryCacheMembersInjector(
            MembersInjector<CircleShareDataSource> membersInjector,
            Provider<Application> applicationProvider) {
        // With $assertionsOff fixed to true these checks are skipped; a null provider only fails
        // when newInstance calls get() on it.
        if (!$assertionsOff && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
        if (!$assertionsOff && applicationProvider == null) {
            throw new AssertionError();
        }
        this.applicationProvider = applicationProvider;
    }

    public CircleShareDataSource newInstance() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new CircleShareDataSource(applicationProvider.get()));
    }

    /**
     * Static creation method that Dagger code can call instead of the constructor.
     */
    public static Factory<CircleShareDataSource> create(
            MembersInjector<CircleShareDataSource> membersInjector,
            Provider<Application> applicationProvider) {
        return new CircleSearchHistoryCacheMembersInjector(membersInjector, applicationProvider);
    }
}
