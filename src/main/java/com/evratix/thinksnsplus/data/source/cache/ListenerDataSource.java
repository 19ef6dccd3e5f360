/*
 * Dagger members injector for ConfigLocalSource. It fills the instance's cache field with a
 * DraftLocalFactory taken from the provider. The instance method rejects a null target with a
 * NullPointerException, while the static overload writes the field directly without that check.
 */
package com.evratix.thinksnsplus.data.source.cache;

import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.local.DraftLocalFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListenerDataSource implements MembersInjector<ConfigLocalSource> {
    private final Provider<DraftLocalFactory> cacheProvider;

    /**
     * Always true, so the constructor stores the provider even when it is null.
     */
    private static final boolean assertionsDisabled = true;

    @Override
    public void injectMembers(ConfigLocalSource instance) {
        injectCache(instance);
    }

    public ListenerDataSource(Provider<DraftLocalFactory> cacheProvider) {
        if (assertionsDisabled || cacheProvider != null) {
            this.cacheProvider = cacheProvider;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<ConfigLocalSource> create(Provider<DraftLocalFactory> cacheProvider) {
        return new ListenerDataSource(cacheProvider);
    }

    /**
     * The provider is called on each injection, so every target receives whatever object the
     * provider returns at that moment.
     */
    public void injectCache(ConfigLocalSource instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.cache = this.cacheProvider.get();
    }

    /**
     * There is no null check on the target here, so a null instance fails with a
     * NullPointerException when the field is written.
     */
    public static void injectCache(ConfigLocalSource instance, Provider<DraftLocalFactory> cacheProvider) {
        instance.cache = cacheProvider.get();
    }
}
