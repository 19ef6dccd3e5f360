/*
 * Dagger factory that yields a new ThemeSource on each get(). The cache is built from the
 * provider's Application and then passed through the members injector before it is returned. Only
 * the providers are stored, so the factory itself holds no cache instance.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UnitSource implements Factory<ThemeSource> {
    private final MembersInjector<ThemeSource> membersInjector;
    private final Provider<Application> applicationProvider;

    /**
     * Always true, so the constructor never throws, whatever the arguments are.
     */
    private static final boolean assertionsDisabled = true;

    @Override
    public ThemeSource get() {
        return newInstance();
    }

    public UnitSource(MembersInjector<ThemeSource> membersInjector, Provider<Application> applicationProvider) {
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
     * Constructs with the Application and then injects members into that same object, returning it
     * once injection completes.
     */
    public ThemeSource newInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new ThemeSource(this.applicationProvider.get()));
    }

    /**
     * Static creator that wraps the providers; no ThemeSource is built here.
     */
    public static Factory<ThemeSource> create(MembersInjector<ThemeSource> membersInjector, Provider<Application> applicationProvider) {
        return new UnitSource(membersInjector, applicationProvider);
    }
}
