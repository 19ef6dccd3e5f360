/*
 * Members injector for ShopAddressFragment. The CloudRepository goes into shopModel, a field whose
 * name differs from its type. injectMembers rejects a null fragment first, then reads the provider
 * once per call. create() and the constructor build the same object.
 */
package app.shop.inject;

import com.renvenix.diagnose.activity.shop.ShopAddressFragment;

import dagger.MembersInjector;
import diagnose.cloud.CloudRepository;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Sets the cloud repository into the fragment's shopModel field.
 */
public final class ShopAddressFragmentInjector implements MembersInjector<ShopAddressFragment> {
  private final Provider<CloudRepository> repositoryProvider;

  public ShopAddressFragmentInjector(Provider<CloudRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ShopAddressFragment> create(Provider<CloudRepository> repositoryProvider) {
    return new ShopAddressFragmentInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ShopAddressFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Assigned directly, so shopModel must be a non-private field of CloudRepository type or a
    // supertype of it.
    instance.shopModel = repositoryProvider.get();
  }
}
