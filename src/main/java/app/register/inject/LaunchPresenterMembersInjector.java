/*
 * Fills the injectable fields of an existing LaunchPresenter from nine stored providers. The
 * constructor and create() only keep the providers. injectMembers rejects a null presenter and
 * then sets the base-presenter context. It then runs listener setup and fills the five shared
 * repository and DAO fields through BasePresenterInjections. Last, it assigns the three
 * launch-specific fields straight from their providers. The static inject helpers set one of those
 * three fields at a time from a provider the caller passes in.
 */
package app.register.inject;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import diagnose.cloud.CloudRepository;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;
import app.di.factory.UserInfoRepository2;
import app.main.social.data.source.repository.VertifyCodeRepository;
import app.di.component.BasePresenterInjections;

import javax.inject.Provider;

public final class LaunchPresenterMembersInjector
    implements MembersInjector<LaunchPresenter> {

  /**
   * Supplies the Application that BasePresenter_MembersInjector sets as the presenter's context.
   */
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;


  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;


  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<UserInfoRepository2> userInfoRepositoryProvider;


  private final Provider<VertifyCodeRepository> vertifyCodeRepositoryProvider;


  /**
   * Despite its name, this provider yields a CloudRepository, which is written to the presenter's
   * launchRepository field.
   */
  private final Provider<CloudRepository> launchRepositoryProvider;

  /**
   * Only stores the providers and calls get() on none of them, so the providers may still be
   * uninitialised wiring at this point.
   */
  public LaunchPresenterMembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<VertifyCodeRepository> mVertifyCodeRepositoryProvider,
      Provider<CloudRepository> mLaunchRepositoryProvider) {
    contextProvider = mContextProvider;
    authRepositoryProvider = mAuthRepositoryProvider;
    commentRepositoryProvider = mCommentRepositoryProvider;
    userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    systemRepositoryProvider = mSystemRepositoryProvider;
    userInfoRepositoryProvider = mUserInfoRepositoryProvider;
    vertifyCodeRepositoryProvider = mVertifyCodeRepositoryProvider;
    launchRepositoryProvider = mLaunchRepositoryProvider;
  }

  /**
   * Same as the constructor, but returns the MembersInjector interface so callers depend only on
   * that type.
   */
  public static MembersInjector<LaunchPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<VertifyCodeRepository> mVertifyCodeRepositoryProvider,
      Provider<CloudRepository> mLaunchRepositoryProvider) {
    return new LaunchPresenterMembersInjector(
            mContextProvider,
                mAuthRepositoryProvider,
                mCommentRepositoryProvider,
                mUserInfoBeanGreenDaoProvider,
                mWalletBeanGreenDaoProvider,
                mSystemRepositoryProvider,
                mUserInfoRepositoryProvider,
                mVertifyCodeRepositoryProvider,
                mLaunchRepositoryProvider);
  }

  /**
   * Each helper calls get() on the given provider at call time, so an unscoped provider can hand
   * out a new instance on every call.
   */
  public static void injectLaunchRepository(LaunchPresenter instance, Provider<CloudRepository> mLaunchRepositoryProvider) {
    instance.launchRepository = mLaunchRepositoryProvider.get();
  }

  public static void injectUserInfoRepository(LaunchPresenter instance, Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    instance.userInfoRepository = mUserInfoRepositoryProvider.get();
  }

  public static void injectVertifyCodeRepository(LaunchPresenter instance, Provider<VertifyCodeRepository> mVertifyCodeRepositoryProvider) {
    instance.vertifyCodeRepository = mVertifyCodeRepositoryProvider.get();
  }

  @Override
  public void injectMembers(LaunchPresenter instance) {
    // The null check fails before any field is touched, so a null call never leaves a
    // half-injected presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context is set first and listener setup runs next, before any repository field is
    // filled; keep this order when inserting new steps.
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
    // These three assignments do the same work as the static helpers above, but use the providers
    // stored in this injector.
    instance.userInfoRepository = userInfoRepositoryProvider.get();
    instance.vertifyCodeRepository = vertifyCodeRepositoryProvider.get();
    instance.launchRepository = launchRepositoryProvider.get();
  }
}
