package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for TrackRequestModel. Each get() builds a new instance.
 */
public final class AuthRepoProvider implements Factory<TrackRequestModel> {
    private static final boolean $assertionsOff;
    private final MembersInjector<TrackRequestModel> membersInjector;
    private final Provider<Application> applicationProvider;

    static {
        $assertionsOff = true;
    }

    @Override
    public TrackRequestModel get() {
        return newInstance();
    }

    public AuthRepoProvider(MembersInjector<TrackRequestModel> membersInjector, Provider<Application> applicationProvider) {
        // The flag is fixed at true, so neither check ever throws and null arguments are stored as
        // given.
        if (!$assertionsOff && membersInjector == null) {
            throw new AssertionError();
        } else {
            this.membersInjector = membersInjector;
            if (!$assertionsOff && applicationProvider == null) {
                throw new AssertionError();
            } else {
                this.applicationProvider = applicationProvider;
            }
        }
    }

    public TrackRequestModel newInstance() {
        // The constructor runs first with the Application, and only then does the members injector
        // fill the injected fields. The constructor therefore cannot rely on those fields.
        return MembersInjectors.injectMembers(this.membersInjector, new TrackRequestModel(this.applicationProvider.get()));
    }

    public static Factory<TrackRequestModel> create(MembersInjector<TrackRequestModel> membersInjector, Provider<Application> applicationProvider) {
        return new AuthRepoProvider(membersInjector, applicationProvider);
    }
}
