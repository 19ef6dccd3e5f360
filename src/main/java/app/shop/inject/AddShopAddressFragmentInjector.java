/*
 * Members injector for AddShopAddressFragment that holds one CloudRepository provider. Each
 * injectMembers call asks the provider again, so whether fragments share one repository depends on
 * how that provider is scoped. A null fragment stops with NullPointerException before the provider
 * is used.
 */
package app.shop.inject;

import com.renvenix.diagnose.activity.shop.AddShopAddressFragment;

import dagger.MembersInjector;
import diagnose.cloud.CloudRepository;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Sets the cloud repository into the fragment's repository field.
 */
public final class AddShopAddressFragmentInjector implements MembersInjector<AddShopAddressFragment> {
  private final Provider<CloudRepository> repositoryProvider;

  public AddShopAddressFragmentInjector(Provider<CloudRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AddShopAddressFragment> create(Provider<CloudRepository> repositoryProvider) {
    return new AddShopAddressFragmentInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AddShopAddressFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Overwrites whatever the field held before, so injecting twice replaces the first repository.
    instance.repository = repositoryProvider.get();
  }
}
