/*
 * Members injector for ShopDeviceDetailFragment. A CloudRepository from the provider is stored in
 * softService. injectMembers rejects a null fragment with NullPointerException before touching the
 * provider. The provider is asked once per call.
 */
package app.shop.inject;

import com.renvenix.diagnose.activity.shop.ShopDeviceDetailFragment;

import dagger.MembersInjector;
import diagnose.cloud.CloudRepository;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Sets the cloud repository into the fragment's softService field.
 */
public final class ShopDeviceDetailFragmentInjector implements MembersInjector<ShopDeviceDetailFragment> {
  private final Provider<CloudRepository> repositoryProvider;

  public ShopDeviceDetailFragmentInjector(Provider<CloudRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ShopDeviceDetailFragment> create(Provider<CloudRepository> repositoryProvider) {
    return new ShopDeviceDetailFragmentInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ShopDeviceDetailFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // softService needs to hold a CloudRepository. Renaming or retyping that field in the fragment
    // breaks this assignment at build time.
    instance.softService = repositoryProvider.get();
  }
}
