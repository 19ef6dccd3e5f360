/*
 * Fills in a send-certification presenter's fields after construction, using eight providers
 * stored when the injector is created. injectMembers first sets the base presenter's context and
 * runs its listener setup. Next it sets the repository and DAO fields shared by presenters through
 * BasePresenterInjections. Last come the two fields that belong to this presenter, set through the
 * static helpers at the bottom. Each provider is asked once per injected instance.
 */
package app.certification.send.injection;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserCertificationInfoDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SendCertificationPresenterMembersInjector implements MembersInjector<SendCertificationPresenter> {
  /**
   * All eight providers have distinct element types, so swapping two constructor or create
   * arguments fails to compile instead of injecting the wrong object.
   */
  private final Provider<Application> contextProvider;
  private final Provider<AuthRepository2> authRepositoryProvider;
  private final Provider<CommentRepository> commentRepositoryProvider;
  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;
  private final Provider<SystemRepository> systemRepositoryProvider;
  private final Provider<UserCertificationInfoDao> userCertificationInfoGreenDaoProvider;
  private final Provider<UserInfoRepository2> userInfoRepositoryProvider;

  public SendCertificationPresenterMembersInjector(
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
    this.userCertificationInfoGreenDaoProvider = mUserCertificationInfoGreenDaoProvider;
    this.userInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  /**
   * Entry point the component uses; it forwards its arguments to the constructor in the same
   * order.
   */
  public static MembersInjector<SendCertificationPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
       Provider<UserCertificationInfoDao> mUserCertificationInfoGreenDaoProvider,
        Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    return new SendCertificationPresenterMembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider,
        mUserCertificationInfoGreenDaoProvider,
            mUserInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(SendCertificationPresenter instance) {
    // A null presenter is rejected before any provider is asked, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    // Takes no provider and runs after the context is set; moving it above the previous line would
    // run it before the context injection.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These five fields are set through the helper shared by presenters rather than through
    // methods of this class.
    BasePresenterInjections.injectMAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectMCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectMWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectMSystemRepository(instance, systemRepositoryProvider);
    // The two fields declared on this presenter are set last, after every base field is in place.
    injectMUserCertificationInfoGreenDao(instance, userCertificationInfoGreenDaoProvider);
    injectMUserInfoRepository(instance, userInfoRepositoryProvider);
  }

  /**
   * Public and static, so this one field can be set on its own. get() is called at the moment of
   * injection, and whatever the provider returns, null included, is stored without a check.
   */
  public static void injectMUserCertificationInfoGreenDao(SendCertificationPresenter instance,
                                                          Provider<UserCertificationInfoDao> mUserCertificationInfoGreenDaoProvider) {
    instance.mUserCertificationInfoGreenDao = mUserCertificationInfoGreenDaoProvider.get();
  }

  /**
   * Same pattern as the helper above: the provider is asked at injection time and its result
   * stored directly in mUserInfoRepository.
   */
  public static void injectMUserInfoRepository(SendCertificationPresenter instance,
                                               Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }
}
