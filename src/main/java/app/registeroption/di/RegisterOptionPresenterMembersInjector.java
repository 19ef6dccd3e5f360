/*
 * Fills a RegisterOptionPresenter's inherited fields after it has been constructed. The
 * Application and the listener setup go through BasePresenter_MembersInjector, while the auth,
 * comment and system repositories and the user info and wallet DAOs go through
 * BasePresenterInjections. Each helper receives the stored Provider object rather than a value
 * fetched here.
 */
package app.registeroption.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.component.BasePresenterInjections;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RegisterOptionPresenterMembersInjector implements MembersInjector<RegisterOptionPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  /**
   * The parameter names differ from the field names; for example, mContextProvider is stored as
   * applicationProvider. The argument order must match the order used in create.
   */
  public RegisterOptionPresenterMembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider) {
    this.applicationProvider = mContextProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.systemRepositoryProvider = mSystemRepositoryProvider;
  }

  public static MembersInjector<RegisterOptionPresenter> create(Provider<Application> mContextProvider, Provider<AuthRepository2> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider, Provider<SystemRepository> mSystemRepositoryProvider) {
    return new RegisterOptionPresenterMembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider);
  }

  /**
   * Runs once per presenter, right after the factory constructs it. Injecting the same instance
   * again would simply repeat every step.
   */
  @Override
  public void injectMembers(RegisterOptionPresenter instance) {
    // Fails before any field is touched, so a null argument leaves nothing partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Application is set first, and injectSetupListeners takes no provider. The five helpers
    // that follow each take one of the stored providers.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    BasePresenterInjections.injectMAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectMCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectMWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectMSystemRepository(instance, systemRepositoryProvider);
  }
}
