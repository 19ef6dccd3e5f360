/*
 * Builds CommonMetadataCache instances for Dagger; each get() creates a new cache from the
 * provider's Application and runs the stored members injector on it before handing it back.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommonMetadataCacheMembersInjector implements
        Factory<CommonMetadataCache> {
    private static final boolean $assertionsOff;

    private final MembersInjector<CommonMetadataCache> membersInjector;
    private final Provider<Application> applicationProvider;

    static {
        $assertionsOff = true;
    }

    @Override
    public CommonMetadataCache get() {
        return newInstance();
    }

    public CommonMetadataCacheMembersInjector(
            MembersInjector<CommonMetadataCache> membersInjector,
            Provider<Application> applicationProvider) {
        // The guard flag is set to true in the static block, so these assertions never run.
        if (!$assertionsOff && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
        if (!$assertionsOff && applicationProvider == null) {
            throw new AssertionError();
        }
        this.applicationProvider = applicationProvider;
    }

    public CommonMetadataCache newInstance() {
        // Construction and injection happen in this order on every call; the injector sees the
        // finished object and MembersInjectors.injectMembers returns it.
        return MembersInjectors.injectMembers(
                membersInjector,
                new CommonMetadataCache(applicationProvider.get()));
    }

    /**
     * Static helper that wraps the two dependencies in a new factory.
     */
    public static Factory<CommonMetadataCache> create(
            MembersInjector<CommonMetadataCache> membersInjector,
            Provider<Application> applicationProvider) {
        return new CommonMetadataCacheMembersInjector(membersInjector, applicationProvider);
    }
}
