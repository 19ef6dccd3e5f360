package app.order.client;

import javax.inject.Provider;

import app.data.remote.ServiceManager;
import dagger.internal.Factory;

/**
 * Builds a new RemoteOrderClient on every get(); the factory holds no cached instance.
 */
public final class OrderClientFactory implements Factory<RemoteOrderClient> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public OrderClientFactory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static Factory<RemoteOrderClient> create(
      Provider<ServiceManager> serviceManagerProvider) {
    return new OrderClientFactory(serviceManagerProvider);
  }

  @Override public RemoteOrderClient get() {
    // The ServiceManager is resolved from the provider at each call, not when the factory is
    // built.
    return new RemoteOrderClient(serviceManagerProvider.get());
  }
}
