/*
 * Dagger member injector that fills the repository field of a TormeLioFragment from a
 * CarInfoRepository provider given at construction. injectMembers checks for null and then asks
 * the provider for a value on each call. The static injectRepository does the same assignment from
 * a provider passed in per call.
 */
package com.renvenix.diagnose.activity.year;

import com.evratix.thinksnsplus.data.source.repository.CarInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts a CarInfoRepository into TormeLioFragment.
 */
public final class TormeLioFragment_MembersInjector implements MembersInjector<TormeLioFragment> {
  private final Provider<CarInfoRepository> repositoryProvider;

  public TormeLioFragment_MembersInjector(Provider<CarInfoRepository> repositoryProvider) {
    // Checked only when Java assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TormeLioFragment> create(Provider<CarInfoRepository> repositoryProvider) {
    return new TormeLioFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TormeLioFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each call yields the same repository depends on the provider's scope.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      TormeLioFragment instance, Provider<CarInfoRepository> repositoryProvider) {
    // Without a null check, a null instance raises NullPointerException here on the field write.
    instance.repository = repositoryProvider.get();
  }
}
