/*
 * Injects a CloudRepository from the given provider into ShopMainFragment's shopApi field.
 */
package di.car.shop;

import com.evratix.thinksnsplus.modules.home.car.ShopMainFragment;

import diagnose.cloud.CloudRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopMainFragmentMembersInjector implements MembersInjector<ShopMainFragment> {
  private final Provider<CloudRepository> launchRepositoryProvider;

  public ShopMainFragmentMembersInjector(Provider<CloudRepository> mLaunchRepositoryProvider) {
    this.launchRepositoryProvider = mLaunchRepositoryProvider;
  }

  public static MembersInjector<ShopMainFragment> create(
      Provider<CloudRepository> mLaunchRepositoryProvider) {
    return new ShopMainFragmentMembersInjector(mLaunchRepositoryProvider);
  }

  public static void injectLaunchRepository(
      ShopMainFragment instance, Provider<CloudRepository> mLaunchRepositoryProvider) {
    // Static form of the same assignment; it skips the null check, so a null instance fails with a
    // plain NullPointerException on the field write.
    instance.shopApi = mLaunchRepositoryProvider.get();
  }

  @Override
  public void injectMembers(ShopMainFragment instance) {
    // Each call takes a fresh get() from the provider, so reinjecting a fragment replaces shopApi
    // with whatever the provider returns at that moment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.shopApi = this.launchRepositoryProvider.get();
    }
  }
}
