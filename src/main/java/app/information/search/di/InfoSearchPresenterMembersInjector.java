/*
 * Fills fields of an InfoSearchPresenter after construction. The Application context goes through
 * BasePresenter_MembersInjector. The AuthRepository2, CommentRepository, UserInfoBeanGreenDao,
 * WalletBeanGreenDao and SystemRepository providers go through BasePresenterInjections.
 * InfoSearchPresenterFactory applies this injector to each presenter it constructs.
 */
package app.information.search.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoSearchPresenterMembersInjector implements MembersInjector<InfoSearchPresenter> {
  private final Provider<SystemRepository> systemRepositoryProvider;
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  /**
   * Parameter order is Application, AuthRepository2, CommentRepository, UserInfoBeanGreenDao,
   * WalletBeanGreenDao, SystemRepository; create() forwards them unchanged in that order.
   */
  public InfoSearchPresenterMembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider) {
    this.contextProvider = mContextProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.systemRepositoryProvider = mSystemRepositoryProvider;
  }

  @Override
  public void injectMembers(InfoSearchPresenter instance) {
    // Throws before any helper runs, so a null presenter leads to no partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    // Takes only the instance and runs after the context is injected and before any repository
    // provider is handed over.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // Each helper from here on receives the provider object itself, so this class never calls
    // get() on any of them.
    BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
  }

  public static MembersInjector<InfoSearchPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider) {
    return new InfoSearchPresenterMembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider);
  }
}
