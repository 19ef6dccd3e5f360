/*
 * Dagger members injector that sets a SelectCarBrandFragment's repository field from a provider.
 * injectMembers rejects a null fragment, while the static injectRepository sets the same field
 * without that check.
 */
package com.renvenix.diagnose.activity.brand;

import com.evratix.thinksnsplus.data.source.repository.CarInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCarBrandFragmentMembersInjector implements MembersInjector<SelectCarBrandFragment> {
  private final Provider<CarInfoRepository> repositoryProvider;

  public SelectCarBrandFragmentMembersInjector(Provider<CarInfoRepository> repositoryProvider) {
    // The assert runs only when Java assertions are enabled. Otherwise a null provider is accepted
    // and fails later, at get().
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SelectCarBrandFragment> create(Provider<CarInfoRepository> repositoryProvider) {
      return new SelectCarBrandFragmentMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SelectCarBrandFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, so whether fragments share one repository depends
    // on the provider's scope.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(SelectCarBrandFragment instance, Provider<CarInfoRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
