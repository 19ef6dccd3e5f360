/*
 * Sets FindFragment's authRepository field from a single provider, either through an injector
 * instance or through the static helper.
 */
package app.home.find.di;

import com.evratix.thinksnsplus.modules.home.find.FindFragment;

import app.di.factory.AuthRepository2;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class FindFragmentMembersInjector implements MembersInjector<FindFragment> {
  private final Provider<AuthRepository2> authRepositoryProvider;

  public FindFragmentMembersInjector(Provider<AuthRepository2> mAuthRepositoryProvider) {
    this.authRepositoryProvider = mAuthRepositoryProvider;
  }

  @Override
  public void injectMembers(FindFragment instance) {
    // A null target is rejected with a message before the provider is asked for a value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.authRepository = authRepositoryProvider.get();
  }

  /**
   * Makes the same assignment without the null check, so a null fragment fails with a bare
   * NullPointerException. Each call asks the provider again.
   */
  public static void injectAuthRepository(FindFragment instance ,
      Provider<AuthRepository2> mAuthRepositoryProvider) {
    instance.authRepository = mAuthRepositoryProvider.get();
  }

  public static MembersInjector<FindFragment> create(
      Provider<AuthRepository2> mAuthRepositoryProvider) {
    return new FindFragmentMembersInjector(mAuthRepositoryProvider);
  }
}
