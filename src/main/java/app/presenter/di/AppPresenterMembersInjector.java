/*
 * Fills the injectable fields of an AppPresenter from nine stored providers. Each injectMembers
 * call first sets the base presenter's context and runs its listener setup, then fills the shared
 * repositories and DAOs through the BasePresenterInjections helpers, and last assigns the
 * presenter's own three repository fields directly. Providers are kept rather than their values,
 * so every injection asks each provider again. The static inject methods each set one of the
 * presenter's own fields without running the rest of the sequence.
 */
package app.presenter.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;
import app.core.main.data.source.repository.VertifyCodeRepository;
import diagnose.cloud.CloudRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AppPresenterMembersInjector implements MembersInjector<AppPresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<UserInfoRepository2> userInfoRepositoryProvider;

  private final Provider<VertifyCodeRepository> vertifyCodeRepositoryProvider;

  /**
   * Supplies the CloudRepository that lands in the presenter's launchRepository field.
   */
  private final Provider<CloudRepository> launchRepositoryProvider;

  /**
   * Only stores the providers; no provider is called until injectMembers or a static inject method
   * runs.
   */
  public AppPresenterMembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<VertifyCodeRepository> mVertifyCodeRepositoryProvider,
      Provider<CloudRepository> mLaunchRepositoryProvider) {
    this.contextProvider = mContextProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.systemRepositoryProvider = mSystemRepositoryProvider;
    this.userInfoRepositoryProvider = mUserInfoRepositoryProvider;
    this.vertifyCodeRepositoryProvider = mVertifyCodeRepositoryProvider;
    this.launchRepositoryProvider = mLaunchRepositoryProvider;
  }

  public static MembersInjector<AppPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<VertifyCodeRepository> mVertifyCodeRepositoryProvider,
      Provider<CloudRepository> mLaunchRepositoryProvider) {
    return new AppPresenterMembersInjector(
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

  @Override
  public void injectMembers(AppPresenter instance) {
    // The null check comes before any provider is called, so a null target fails without creating
    // any dependency.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base context goes in first, so everything after it runs on a presenter whose context is
    // already set.
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    // Takes no provider; because of where it sits in the sequence, it runs with the context set
    // but before any repository or DAO field is filled.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These helpers fill fields that belong to the base presenter type, using the same providers
    // this class holds.
    BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
    // The presenter's own fields are set last, each with a fresh get() call on its provider for
    // this injection.
    instance.userInfoRepository = userInfoRepositoryProvider.get();
    instance.vertifyCodeRepository = vertifyCodeRepositoryProvider.get();
    instance.launchRepository = launchRepositoryProvider.get();
  }

  /**
   * Sets only launchRepository, with one get() call, and skips the null check and the base-class
   * steps that injectMembers performs.
   */
  public static void injectLaunchRepository(
      AppPresenter instance, Provider<CloudRepository> mLaunchRepositoryProvider) {
    instance.launchRepository = mLaunchRepositoryProvider.get();
  }

  public static void injectUserInfoRepository(
      AppPresenter instance, Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    instance.userInfoRepository = mUserInfoRepositoryProvider.get();
  }

  public static void injectVertifyCodeRepository(
      AppPresenter instance, Provider<VertifyCodeRepository> mVertifyCodeRepositoryProvider) {
    instance.vertifyCodeRepository = mVertifyCodeRepositoryProvider.get();
  }
}
