/*
 * Fills a RegisterNamePwdFragment's registerService field with a UserInfoRepository2.
 * injectMembers does this from the stored provider after rejecting a null fragment, and the static
 * helper does the same with a provider the caller passes in.
 */
package app.register.namepwd;

import com.evratix.thinksnsplus.modules.register2.namepwd.RegisterNamePwdFragment;

import dagger.MembersInjector;

import app.di.factory.UserInfoRepository2;

import javax.inject.Provider;

public final class RegisterNamePwdFragmentMembersInjector
    implements MembersInjector<RegisterNamePwdFragment> {

  private final Provider<UserInfoRepository2> userInfoRepositoryProvider;

  public RegisterNamePwdFragmentMembersInjector(
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    userInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  public static MembersInjector<RegisterNamePwdFragment> create(
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    return new RegisterNamePwdFragmentMembersInjector(mUserInfoRepositoryProvider);
  }

  /**
   * Although named for the repository type, the helper writes registerService; both paths call
   * get() once per injection.
   */
  public static void injectUserInfoRepository(RegisterNamePwdFragment instance, Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    instance.registerService = mUserInfoRepositoryProvider.get();
  }

  @Override
  public void injectMembers(RegisterNamePwdFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.registerService = userInfoRepositoryProvider.get();
  }
}
