/*
 * Members injector for ShopCartFragment. The CloudRepository lands in orderService. injectMembers
 * throws NullPointerException for a null fragment; otherwise it asks the provider once and assigns
 * the result. create() simply calls the constructor.
 */
package app.shop.inject;

import com.renvenix.diagnose.activity.shop.ShopCartFragment;

import dagger.MembersInjector;
import diagnose.cloud.CloudRepository;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Sets the cloud repository into the fragment's orderService field.
 */
public final class ShopCartFragmentInjector implements MembersInjector<ShopCartFragment> {
  private final Provider<CloudRepository> repositoryProvider;

  public ShopCartFragmentInjector(Provider<CloudRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ShopCartFragment> create(Provider<CloudRepository> repositoryProvider) {
    return new ShopCartFragmentInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ShopCartFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Each call reads the provider again, so a second injection may give the fragment a different
    // instance.
    instance.orderService = repositoryProvider.get();
  }
}
