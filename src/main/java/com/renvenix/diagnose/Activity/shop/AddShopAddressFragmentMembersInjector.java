/*
 * Fills the addressRepository field of an AddShopAddressFragment from a stored RemoteRepository
 * provider, either through injectMembers on an instance made by create or through the static
 * injectFragment.
 */
package com.renvenix.diagnose.activity.shop;

import com.renvenix.data.api2.RemoteRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddShopAddressFragmentMembersInjector
    implements MembersInjector<AddShopAddressFragment> {
  private static final boolean $assertionsOff;

  static {
    // Because this is true, the constructor's null check on the provider is always skipped.
    $assertionsOff = true;
  }

  private final Provider<RemoteRepository> dataProvider;

  public AddShopAddressFragmentMembersInjector(Provider<RemoteRepository> dataProvider) {
    if (!$assertionsOff && dataProvider == null) {
      throw new AssertionError();
    }
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<AddShopAddressFragment> create(
      Provider<RemoteRepository> dataProvider) {
    return new AddShopAddressFragmentMembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(AddShopAddressFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every call, so its scope decides whether fragments share one
    // repository.
    instance.addressRepository = dataProvider.get();
  }

  public static void injectFragment(
      AddShopAddressFragment instance, Provider<RemoteRepository> dataProvider) {
    // Unlike injectMembers, this path does not check instance for null first.
    instance.addressRepository = dataProvider.get();
  }
}
