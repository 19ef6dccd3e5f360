/*
 * Fills three fields of DiagnoseFragment from three providers, matched by type rather than by
 * name: the UserInfoBeanGreenDao goes into diagnoseRepository, the UserInfoRepository2 into
 * topicRepository and the AuthRepository2 into loginManager. injectMembers rejects a null fragment
 * and then sets all three in that order; the static helpers set one field each without the null
 * check.
 */
package di.diagnose;

import com.evratix.thinksnsplus.modules.home.diagnose.DiagnoseFragment;

import app.di.dao.UserInfoBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.UserInfoRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagnoseFragmentMembersInjector implements MembersInjector<DiagnoseFragment> {
  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<UserInfoRepository2> userInfoRepositoryProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  public DiagnoseFragmentMembersInjector(
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider) {
    this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.userInfoRepositoryProvider = mUserInfoRepositoryProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
  }

  public static MembersInjector<DiagnoseFragment> create(
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider) {
    return new DiagnoseFragmentMembersInjector(mUserInfoBeanGreenDaoProvider, mUserInfoRepositoryProvider, mAuthRepositoryProvider);
  }

  /**
   * This puts the user info DAO into diagnoseRepository, exactly as injectMembers does; keep the
   * two in step if either changes.
   */
  public static void injectUserInfoBeanGreenDao(
      DiagnoseFragment instance, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider) {
    instance.diagnoseRepository = mUserInfoBeanGreenDaoProvider.get();
  }

  public static void injectUserInfoRepository(
      DiagnoseFragment instance, Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    instance.topicRepository = mUserInfoRepositoryProvider.get();
  }

  public static void injectAuthRepository(
      DiagnoseFragment instance, Provider<AuthRepository2> mAuthRepositoryProvider) {
    instance.loginManager = mAuthRepositoryProvider.get();
  }

  @Override
  public void injectMembers(DiagnoseFragment instance) {
    if (instance == null) {
      // Thrown before any provider is called, so a null fragment causes none of the three objects
      // to be created.
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Each provider's get() runs once per injection; if a later provider throws, the fields
      // before it are already set.
      instance.diagnoseRepository = this.userInfoBeanGreenDaoProvider.get();
      instance.topicRepository = this.userInfoRepositoryProvider.get();
      instance.loginManager = this.authRepositoryProvider.get();
    }
  }
}
