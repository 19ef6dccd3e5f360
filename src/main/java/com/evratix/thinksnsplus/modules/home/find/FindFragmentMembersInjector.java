/*
 * Fills the repository field of a FindFragment from an AppRepository provider, either through the
 * MembersInjector interface or through the static injectFragment helper. Both paths ask the
 * provider for a value on every call.
 */
package com.evratix.thinksnsplus.modules.home.find;

import com.evratix.thinksnsplus.data.source.repository.AppRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFragmentMembersInjector implements MembersInjector<FindFragment> {
  private final Provider<AppRepository> repositoryProvider;

  public FindFragmentMembersInjector(Provider<AppRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FindFragment> create(Provider<AppRepository> repositoryProvider) {
    return new FindFragmentMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FindFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check, so a null fragment fails on the field write
   * instead of with the explicit message.
   */
  public static void injectFragment(
      FindFragment instance, Provider<AppRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
