/*
 * Dagger factory for ChatRemoteSource: every get() constructs a new one from the Application the
 * provider returns, then applies the stored members injector before returning it, so no instance
 * is shared between calls.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * @Description 用来注入应用
 */
public final class ChatRepositoryFactory implements
        Factory<ChatRemoteSource> {
    private static final boolean $assertionsOff;

    private final MembersInjector<ChatRemoteSource> membersInjector;
    private final Provider<Application> applicationProvider;

    static {
        $assertionsOff = true;
    }

    @Override
    public ChatRemoteSource get() {
        return newInstance();
    }

    public ChatRepositoryFactory(
            MembersInjector<ChatRemoteSource> membersInjector,
            Provider<Application> applicationProvider) {
        // $assertionsOff is always true, so neither null check here throws.
        if (!$assertionsOff && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
        if (!$assertionsOff && applicationProvider == null) {
            throw new AssertionError();
        }
        this.applicationProvider = applicationProvider;
    }

    public ChatRemoteSource newInstance() {
        // The injector only runs on a fully constructed object; anything it sets is not yet
        // available inside the ChatRemoteSource constructor.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ChatRemoteSource(applicationProvider.get()));
    }

    /**
     * Static entry point, equivalent to calling the constructor with the same two arguments.
     */
    public static Factory<ChatRemoteSource> create(
            MembersInjector<ChatRemoteSource> membersInjector,
            Provider<Application> applicationProvider) {
        return new ChatRepositoryFactory(membersInjector, applicationProvider);
    }
}
