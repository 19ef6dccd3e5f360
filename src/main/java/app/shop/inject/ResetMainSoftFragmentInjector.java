/*
 * Fills a ResetMainSoftFragment's launchRepository field with a CloudRepository. An injector
 * instance keeps one provider and asks it for a repository on each injectMembers call, while the
 * static injectRepository takes the provider per call and has no null check.
 */
package app.shop.inject;

import com.renvenix.diagnose.activity.shop.ResetMainSoftFragment;

import dagger.MembersInjector;
import diagnose.cloud.CloudRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class ResetMainSoftFragmentInjector implements MembersInjector<ResetMainSoftFragment> {
  private final Provider<CloudRepository> repositoryProvider;

  public ResetMainSoftFragmentInjector(Provider<CloudRepository> launchRepositoryProvider) {
    this.repositoryProvider = launchRepositoryProvider;
  }

  public static MembersInjector<ResetMainSoftFragment> create(
      Provider<CloudRepository> launchRepositoryProvider) {
    return new ResetMainSoftFragmentInjector(launchRepositoryProvider);
  }

  @Override
  public void injectMembers(ResetMainSoftFragment instance) {
    // A null fragment fails here with NullPointerException before the provider is queried.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.launchRepository = repositoryProvider.get();
  }

  public static void injectRepository(ResetMainSoftFragment instance,
      Provider<CloudRepository> launchRepositoryProvider) {
    instance.launchRepository = launchRepositoryProvider.get();
  }
}
