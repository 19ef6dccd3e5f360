/*
 * Fills in the fields and the setup call that RankListPresenter receives after it has been
 * constructed. injectMembers hands each stored provider to a static helper in a fixed sequence:
 * the application context first, then the setup-listeners call, then the auth repository, comment
 * repository, user-info DAO, wallet DAO and system repository. The static create method is only a
 * shorthand for the constructor.
 */
package app.rank.list.di;

import android.app.Application;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankListPresenterMembersInjector implements MembersInjector<RankListPresenter> {
  private final Provider<Application> context;

  private final Provider<AuthRepository2> authRepository;

  private final Provider<CommentRepository> commentRepository;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDao;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDao;

  private final Provider<SystemRepository> systemRepository;

  public RankListPresenterMembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider) {
    this.context = mContextProvider;
    this.authRepository = mAuthRepositoryProvider;
    this.commentRepository = mCommentRepositoryProvider;
    this.userInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDao = mWalletBeanGreenDaoProvider;
    this.systemRepository = mSystemRepositoryProvider;
  }

  @Override
  public void injectMembers(final RankListPresenter instance) {
    // A null target is rejected up front with a NullPointerException, so no partial injection
    // takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context is injected before injectSetupListeners runs, so any listener setup that reads
    // the context sees it already set; moving the setup call above this line would change that.
    BasePresenter_MembersInjector.injectMContext(instance, context);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // Each helper from here on receives the provider itself, not a value already obtained from it.
    BasePresenterInjections.injectAuthRepository(instance, authRepository);
    BasePresenterInjections.injectCommentRepository(instance, commentRepository);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDao);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDao);
    BasePresenterInjections.injectSystemRepository(instance, systemRepository);
  }

  public static MembersInjector<RankListPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider) {
    return new RankListPresenterMembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider);
  }
}
