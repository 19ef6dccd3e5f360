/*
 * Dagger members injector for InitPasswordPresenter, holding seven providers. injectMembers sets
 * the base presenter's context and runs its listener setup, then fills the five shared
 * repositories and DAOs through BasePresenterInjections, and last the presenter's own password
 * repository field. injectPasswordRepository sets that last field alone from any provider passed
 * in.
 */
package app.initpassword.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.PasswordRepository2;
import app.di.factory.SystemRepository;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InitPasswordPresenterMembersInjector implements MembersInjector<InitPasswordPresenter> {
  /**
   * Fields hold providers rather than values, so each injection asks them again for the
   * dependency.
   */
  private final Provider<Application> context;

  private final Provider<AuthRepository2> authRepository;

  private final Provider<CommentRepository> commentRepository;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDao;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDao;

  private final Provider<SystemRepository> systemRepository;

  private final Provider<PasswordRepository2> passwordRepository;

  /**
   * Each provider is stored unchanged under a field named without the Provider suffix.
   */
  public InitPasswordPresenterMembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<PasswordRepository2> mPasswordRepositoryProvider) {
    this.context = mContextProvider;
    this.authRepository = mAuthRepositoryProvider;
    this.commentRepository = mCommentRepositoryProvider;
    this.userInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDao = mWalletBeanGreenDaoProvider;
    this.systemRepository = mSystemRepositoryProvider;
    this.passwordRepository = mPasswordRepositoryProvider;
  }

  /**
   * Static entry point forwarding all seven providers unchanged to the constructor.
   */
  public static MembersInjector<InitPasswordPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<PasswordRepository2> mPasswordRepositoryProvider) {
    return new InitPasswordPresenterMembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mPasswordRepositoryProvider);
  }

  @Override
  public void injectMembers(InitPasswordPresenter instance) {
    // Rejecting null here stops any provider from being called for a missing presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Context is set first and listener setup runs right after it, before the repository fields
    // are filled.
    BasePresenter_MembersInjector.injectMContext(instance, context);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These five calls fill fields shared with other presenters, in the same order the
    // certification injector uses.
    BasePresenterInjections.injectMAuthRepository(instance, authRepository);
    BasePresenterInjections.injectMCommentRepository(instance, commentRepository);
    BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, userInfoBeanGreenDao);
    BasePresenterInjections.injectMWalletBeanGreenDao(instance, walletBeanGreenDao);
    BasePresenterInjections.injectMSystemRepository(instance, systemRepository);
    // passwordRepository is assigned directly, so the presenter keeps that field visible to this
    // package.
    instance.passwordRepository = passwordRepository.get();
  }

  /**
   * Sets only passwordRepository from the given provider, without the null check injectMembers
   * applies.
   */
  public static void injectPasswordRepository(InitPasswordPresenter instance,
      Provider<PasswordRepository2> mPasswordRepositoryProvider) {
    instance.passwordRepository = mPasswordRepositoryProvider.get();
  }
}
