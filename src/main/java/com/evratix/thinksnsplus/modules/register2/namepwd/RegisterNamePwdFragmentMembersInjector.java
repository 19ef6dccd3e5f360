/*
 * Fills the registration fragment's registerService field with a UserRepository2 taken from a
 * provider, calling get() once per injection. The instance method rejects a null fragment with a
 * message. The static injectFragment has no such check, so a null fragment fails on the field
 * write.
 */
package com.evratix.thinksnsplus.modules.register2.namepwd;

import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterNamePwdFragmentMembersInjector implements MembersInjector<RegisterNamePwdFragment> {
  private final Provider<UserRepository2> userRepositoryProvider;

  public RegisterNamePwdFragmentMembersInjector(Provider<UserRepository2> userRepositoryProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(RegisterNamePwdFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether repeated injections share one repository depends on the provider passed to create.
    instance.registerService = this.userRepositoryProvider.get();
  }

  public static MembersInjector<RegisterNamePwdFragment> create(Provider<UserRepository2> userRepositoryProvider) {
    return new RegisterNamePwdFragmentMembersInjector(userRepositoryProvider);
  }

  public static void injectFragment(RegisterNamePwdFragment instance, Provider<UserRepository2> userRepositoryProvider) {
    instance.registerService = userRepositoryProvider.get();
  }
}
