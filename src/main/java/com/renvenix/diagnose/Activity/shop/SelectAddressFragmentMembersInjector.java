/*
 * Fills the apiService field of a SelectAddressFragment with a RemoteRepository taken from the
 * held provider, through injectMembers on an instance made by create or through the static
 * injectFragment.
 */
package com.renvenix.diagnose.activity.shop;

import com.renvenix.data.api2.RemoteRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAddressFragmentMembersInjector
    implements MembersInjector<SelectAddressFragment> {
  private static final boolean $assertionsOff;

  static {
    // Being true, this makes the constructor's provider null check short-circuit, so it never
    // throws.
    $assertionsOff = true;
  }

  private final Provider<RemoteRepository> dataProvider;

  public SelectAddressFragmentMembersInjector(Provider<RemoteRepository> dataProvider) {
    if (!$assertionsOff && dataProvider == null) {
      throw new AssertionError();
    }
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<SelectAddressFragment> create(
      Provider<RemoteRepository> dataProvider) {
    return new SelectAddressFragmentMembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(SelectAddressFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() runs for each injection, so each fragment receives whatever the provider
    // returns at that moment.
    instance.apiService = dataProvider.get();
  }

  public static void injectFragment(
      SelectAddressFragment instance, Provider<RemoteRepository> dataProvider) {
    // This path has no explicit null check on instance, unlike injectMembers.
    instance.apiService = dataProvider.get();
  }
}
