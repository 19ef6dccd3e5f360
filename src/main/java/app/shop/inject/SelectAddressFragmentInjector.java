/*
 * Fills a SelectAddressFragment's apiService field with a CloudRepository. An injector instance
 * keeps one provider and asks it for a repository on each injectMembers call, while the static
 * injectRepository takes the provider per call and has no null check.
 */
package app.shop.inject;

import com.renvenix.diagnose.activity.shop.SelectAddressFragment;

import dagger.MembersInjector;
import diagnose.cloud.CloudRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class SelectAddressFragmentInjector implements
    MembersInjector<SelectAddressFragment> {
  private final Provider<CloudRepository> repositoryProvider;

  public SelectAddressFragmentInjector(Provider<CloudRepository> mLaunchRepositoryProvider) {
    this.repositoryProvider = mLaunchRepositoryProvider;
  }

  public static MembersInjector<SelectAddressFragment> create(
      Provider<CloudRepository> mLaunchRepositoryProvider) {
    return new SelectAddressFragmentInjector(mLaunchRepositoryProvider);
  }

  @Override
  public void injectMembers(SelectAddressFragment instance) {
    // A null fragment fails here with NullPointerException before the provider is queried.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.apiService = repositoryProvider.get();
  }

  public static void injectRepository(SelectAddressFragment instance,
      Provider<CloudRepository> mLaunchRepositoryProvider) {
    instance.apiService = mLaunchRepositoryProvider.get();
  }
}
