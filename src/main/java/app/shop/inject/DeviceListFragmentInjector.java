/*
 * Fills the repository field of a DeviceListFragment with a CloudRepository. An injector instance
 * keeps one provider and asks it for a repository on each injectMembers call, while the static
 * injectRepository takes the provider as an argument on each call.
 */
package app.shop.inject;

import com.renvenix.diagnose.activity.shop.DeviceListFragment;

import dagger.MembersInjector;
import diagnose.cloud.CloudRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class DeviceListFragmentInjector implements MembersInjector<DeviceListFragment> {
  private final Provider<CloudRepository> repositoryProvider;

  public DeviceListFragmentInjector(Provider<CloudRepository> mLaunchRepositoryProvider) {
    this.repositoryProvider = mLaunchRepositoryProvider;
  }

  public static MembersInjector<DeviceListFragment> create(
      Provider<CloudRepository> mLaunchRepositoryProvider) {
    return new DeviceListFragmentInjector(mLaunchRepositoryProvider);
  }

  @Override
  public void injectMembers(DeviceListFragment instance) {
    // A null fragment fails here with NullPointerException before the provider is queried.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(DeviceListFragment instance,
      Provider<CloudRepository> mLaunchRepositoryProvider) {
    instance.repository = mLaunchRepositoryProvider.get();
  }
}
