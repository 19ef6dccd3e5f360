/*
 * Dagger-style factory that builds a RemoteRepository from an injected OkHttpClient provider. Each
 * get() call fetches a client from the provider and constructs a new repository, with no caching.
 */
package com.renvenix.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RemoteRepositoryFactory implements Factory<RemoteRepository> {

    /**
     * This is constant true, so the constructor's null check never throws.
     */
    private static final boolean assertionsOff = true;

    private final Provider<OkHttpClient> clientProvider;

    public RemoteRepositoryFactory(Provider<OkHttpClient> clientProvider) {
        if (!assertionsOff && clientProvider == null) {
            throw new AssertionError();
        }
        this.clientProvider = clientProvider;
    }

    @Override
    public RemoteRepository get() {
        return new RemoteRepository(clientProvider.get());
    }

    public static Factory<RemoteRepository> create(Provider<OkHttpClient> clientProvider) {
        return new RemoteRepositoryFactory(clientProvider);
    }
}
