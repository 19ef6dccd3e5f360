package app.order.client;

import javax.inject.Provider;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import dagger.internal.Factory;

/**
 * Builds a new RemoteOrderClient on every get(); the factory holds no cached instance.
 */
public final class OrderClientFactory implements Factory<RemoteOrderClient> {
  private final Provider<RemoteServiceManager> serviceManagerProvider;

  public OrderClientFactory(Provider<RemoteServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static Factory<RemoteOrderClient> create(
      Provider<RemoteServiceManager> serviceManagerProvider) {
    return new OrderClientFactory(serviceManagerProvider);
  }

  @Override public RemoteOrderClient get() {
    // The RemoteServiceManager is resolved from the provider at each call, not when the factory is
    // built.
    return new RemoteOrderClient(serviceManagerProvider.get());
  }
}
