/*
 * Fills an OrderFragment's orderModel field with a CloudRepository. An injector instance keeps one
 * provider and queries it on each injectMembers call, while the static injectRepository takes the
 * provider as an argument.
 */
package app.shop.inject;

import com.renvenix.diagnose.activity.shop.OrderFragment;

import dagger.MembersInjector;
import diagnose.cloud.CloudRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class OrderFragmentInjector implements MembersInjector<OrderFragment> {
  private final Provider<CloudRepository> repositoryProvider;

  public OrderFragmentInjector(Provider<CloudRepository> mLaunchRepositoryProvider) {
    this.repositoryProvider = mLaunchRepositoryProvider;
  }

  public static MembersInjector<OrderFragment> create(
      Provider<CloudRepository> mLaunchRepositoryProvider) {
    return new OrderFragmentInjector(mLaunchRepositoryProvider);
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    // A null fragment fails here with NullPointerException before the provider is queried.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.orderModel = repositoryProvider.get();
  }

  public static void injectRepository(OrderFragment instance,
      Provider<CloudRepository> mLaunchRepositoryProvider) {
    instance.orderModel = mLaunchRepositoryProvider.get();
  }
}
