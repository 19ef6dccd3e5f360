/*
 * Members injector for ShopListSelectSoftFragment that holds a single CloudRepository provider.
 * injectMembers checks the fragment for null, then takes a repository from the provider and stores
 * it in the fragment's repository field. create() is a static shortcut for the constructor.
 */
package app.shop.inject;

import com.renvenix.diagnose.activity.shop.ShopListSelectSoftFragment;

import dagger.MembersInjector;
import diagnose.cloud.CloudRepository;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Sets the cloud repository into the fragment's repository field.
 */
public final class ShopListSelectSoftFragmentInjector implements MembersInjector<ShopListSelectSoftFragment> {
  private final Provider<CloudRepository> repositoryProvider;

  public ShopListSelectSoftFragmentInjector(Provider<CloudRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ShopListSelectSoftFragment> create(Provider<CloudRepository> repositoryProvider) {
    return new ShopListSelectSoftFragmentInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ShopListSelectSoftFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The value is fetched per call and overwrites the previous one, so repeating the injection is
    // harmless but may swap the instance.
    instance.repository = repositoryProvider.get();
  }
}
