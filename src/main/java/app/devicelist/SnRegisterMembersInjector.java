/*
 * Fills the cloudRepository field of a SnRegisterFragment with a value from the given Provider,
 * calling get() once per injection, so whether fragments share one repository depends on that
 * Provider.
 */
package app.devicelist;

import com.renvenix.diagnose.activity.serialnumber.SnRegisterFragment;

import dagger.MembersInjector;

import diagnose.cloud.CloudRepository;

import javax.inject.Provider;

public final class SnRegisterMembersInjector implements MembersInjector<SnRegisterFragment> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public SnRegisterMembersInjector(Provider<CloudRepository> launchRepositoryProvider) {
    this.cloudRepositoryProvider = launchRepositoryProvider;
  }

  public static MembersInjector<SnRegisterFragment> create(Provider<CloudRepository> launchRepositoryProvider) {
    return new SnRegisterMembersInjector(launchRepositoryProvider);
  }

  @Override
  public void injectMembers(SnRegisterFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is touched; the
    // static injectCloudRepository does the same assignment without this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cloudRepository = cloudRepositoryProvider.get();
  }

  public static void injectCloudRepository(SnRegisterFragment instance, Provider<CloudRepository> launchRepositoryProvider) {
    instance.cloudRepository = launchRepositoryProvider.get();
  }
}
