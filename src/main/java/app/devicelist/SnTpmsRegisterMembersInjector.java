/*
 * Fills the cloudRepository field of a SnTpmsRegisterFragment from the given Provider, with one
 * get() call each time injectMembers or injectCloudRepository runs.
 */
package app.devicelist;

import com.renvenix.diagnose.activity.serialnumber.SnTpmsRegisterFragment;

import dagger.MembersInjector;

import diagnose.cloud.CloudRepository;

import javax.inject.Provider;

public final class SnTpmsRegisterMembersInjector implements MembersInjector<SnTpmsRegisterFragment> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public SnTpmsRegisterMembersInjector(Provider<CloudRepository> launchRepositoryProvider) {
    this.cloudRepositoryProvider = launchRepositoryProvider;
  }

  public static MembersInjector<SnTpmsRegisterFragment> create(Provider<CloudRepository> launchRepositoryProvider) {
    return new SnTpmsRegisterMembersInjector(launchRepositoryProvider);
  }

  @Override
  public void injectMembers(SnTpmsRegisterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned from another package, so it has to stay public in
    // SnTpmsRegisterFragment; narrowing it stops this class from compiling.
    instance.cloudRepository = cloudRepositoryProvider.get();
  }

  /**
   * Static form for callers without an injector instance; a null instance throws
   * NullPointerException only after get() has already been called.
   */
  public static void injectCloudRepository(SnTpmsRegisterFragment instance, Provider<CloudRepository> launchRepositoryProvider) {
    instance.cloudRepository = launchRepositoryProvider.get();
  }
}
