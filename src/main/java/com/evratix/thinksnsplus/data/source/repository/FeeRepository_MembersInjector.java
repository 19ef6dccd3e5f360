/*
 * Sets FeeRepository's package-visible user repository field from a provider once the object
 * exists; FeeRepository_Factory applies it right after the constructor.
 */
package com.evratix.thinksnsplus.data.source.repository;


import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeeRepository_MembersInjector implements MembersInjector<FeeRepository> {
  private final Provider<UserRepository2> mUserRepository2Provider;

  public FeeRepository_MembersInjector(Provider<UserRepository2> mUserRepository2Provider) {
    assert mUserRepository2Provider != null;
    this.mUserRepository2Provider = mUserRepository2Provider;
  }

  public static MembersInjector<FeeRepository> create(Provider<UserRepository2> mUserRepository2Provider) {
    return new FeeRepository_MembersInjector(mUserRepository2Provider);
  }

  @Override
  public void injectMembers(FeeRepository instance) {
    // A null target fails fast, with a message that names the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether repositories share one instance depends
    // on how it is bound.
    instance.mUserRepository2 = mUserRepository2Provider.get();
  }
}
