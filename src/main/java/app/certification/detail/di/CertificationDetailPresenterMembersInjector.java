/*
 * Dagger members injector that fills the injectable fields of a CertificationDetailPresenter from
 * eight providers held since construction. injectMembers first sets the base presenter's context
 * and runs its listener setup, then the five shared repositories and DAOs through
 * BasePresenterInjections, and finally the two fields the presenter declares itself. The static
 * injectUserCertificationInfoDao and injectUserInfoRepository helpers each set one of those two
 * fields alone from a given provider.
 */
package app.certification.detail.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;
import app.di.dao.UserCertificationInfoDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CertificationDetailPresenterMembersInjector implements MembersInjector<CertificationDetailPresenter> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them afresh; whether
   * that yields a new object or a shared one depends on each provider's binding.
   */
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<UserCertificationInfoDao> userCertificationInfoDaoProvider;

  private final Provider<UserInfoRepository2> userInfoRepositoryProvider;

  /**
   * Arguments are stored in declaration order; the DAO provider named
   * mUserCertificationInfoGreenDaoProvider lands in userCertificationInfoDaoProvider.
   */
  public CertificationDetailPresenterMembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<UserCertificationInfoDao> mUserCertificationInfoGreenDaoProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    this.contextProvider = mContextProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.systemRepositoryProvider = mSystemRepositoryProvider;
    this.userCertificationInfoDaoProvider = mUserCertificationInfoGreenDaoProvider;
    this.userInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  /**
   * Static entry point that forwards all eight providers, in the same order, to the constructor.
   */
  public static MembersInjector<CertificationDetailPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<UserCertificationInfoDao> mUserCertificationInfoGreenDaoProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    return new CertificationDetailPresenterMembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mUserCertificationInfoGreenDaoProvider, mUserInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(CertificationDetailPresenter instance) {
    // A null presenter is rejected with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    // Runs a setup step on the presenter right after the context is set, with no dependency passed
    // in.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    BasePresenterInjections.injectMAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectMCommentRepository(instance, commentRepositoryProvider);
    // This fills mUserInfoBeanGreenDao, which getCertificationInfo reads to update the cached
    // user's verified status.
    BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectMWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectMSystemRepository(instance, systemRepositoryProvider);
    // The two presenter-declared fields are public so they can be assigned here directly, each
    // from a single get call.
    instance.userCertificationInfoDao = userCertificationInfoDaoProvider.get();
    instance.userInfoRepository = userInfoRepositoryProvider.get();
  }

  /**
   * Sets only the certification DAO field, leaving every other field untouched; no null check is
   * made on the presenter here.
   */
  public static void injectUserCertificationInfoDao(
      CertificationDetailPresenter instance,
      Provider<UserCertificationInfoDao> mUserCertificationInfoGreenDaoProvider) {
    instance.userCertificationInfoDao = mUserCertificationInfoGreenDaoProvider.get();
  }

  public static void injectUserInfoRepository(CertificationDetailPresenter instance,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    instance.userInfoRepository = mUserInfoRepositoryProvider.get();
  }
}
