/*
 * Builds a new OrderService on every get(), taking the OkHttpClient from its provider at that
 * moment. Nothing is cached here, so each get() also creates three new service objects.
 */
package app.order.api;

import javax.inject.Provider;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class OrderServiceFactory implements Factory<OrderService> {
    private final Provider<OkHttpClient> clientProvider;

    public OrderServiceFactory(Provider<OkHttpClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static Factory<OrderService> create(Provider<OkHttpClient> clientProvider) {
        return new OrderServiceFactory(clientProvider);
    }

    @Override public OrderService get() {
        return new OrderService(clientProvider.get());
    }
}
