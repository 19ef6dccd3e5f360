/*
 * Dagger members injector for ApiServiceModule that fills its cacheBase field with a CacheModule
 * from the provider. injectMembers routes through injectCacheBase, which rejects a null target;
 * the static injectDaoSession writes the same field without that check.
 */
package com.evratix.thinksnsplus.data.source.cache;

import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.CacheModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector that sets ApiServiceModule.cacheBase. It takes a fresh value from the provider
 * on every injection.
 */
public final class AuthRemoteSource implements MembersInjector<ApiServiceModule> {
    private static final boolean $assertionsOff;
    private final Provider<CacheModule> daoSessionProvider;

    static {
        // Fixed to true, so the constructor's null check on the provider never throws.
        $assertionsOff = true;
    }

    @Override
    public void injectMembers(ApiServiceModule instance) {
        this.injectCacheBase(instance);
    }

    public AuthRemoteSource(Provider<CacheModule> daoSessionProvider) {
        if (!$assertionsOff && daoSessionProvider == null) {
            throw new AssertionError();
        }
        this.daoSessionProvider = daoSessionProvider;
    }

    public static MembersInjector<ApiServiceModule> create(Provider<CacheModule> daoSessionProvider) {
        return new AuthRemoteSource(daoSessionProvider);
    }

    public void injectCacheBase(ApiServiceModule instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.cacheBase = this.daoSessionProvider.get();
        }
    }

    public static void injectDaoSession(ApiServiceModule instance, Provider<CacheModule> daoSessionProvider) {
        // With a null instance this field write throws a plain NullPointerException, without the
        // message injectCacheBase gives.
        instance.cacheBase = daoSessionProvider.get();
    }
}
