/*
 * Fills an OrderPagerFragment's repository field with a CloudRepository. The value comes either
 * from the provider held by an injector instance, on each injectMembers call, or from a provider
 * passed to the static injectRepository.
 */
package app.shop.inject;

import dagger.MembersInjector;
import diagnose.cloud.CloudRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class OrderPagerFragmentInjector implements MembersInjector<OrderPagerFragment> {
  private final Provider<CloudRepository> repositoryProvider;

  public OrderPagerFragmentInjector(Provider<CloudRepository> mLaunchRepositoryProvider) {
    this.repositoryProvider = mLaunchRepositoryProvider;
  }

  public static MembersInjector<OrderPagerFragment> create(
      Provider<CloudRepository> mLaunchRepositoryProvider) {
    return new OrderPagerFragmentInjector(mLaunchRepositoryProvider);
  }

  @Override
  public void injectMembers(OrderPagerFragment instance) {
    // A null fragment fails here with NullPointerException before the provider is queried.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(OrderPagerFragment instance,
      Provider<CloudRepository> mLaunchRepositoryProvider) {
    instance.repository = mLaunchRepositoryProvider.get();
  }
}
