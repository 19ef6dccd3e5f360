/*
 * Fills fields of a SearchTopicPresenter from six providers: Application, AuthRepository2,
 * CommentRepository, UserInfoBeanGreenDao, WalletBeanGreenDao and SystemRepository. injectMembers
 * passes each provider, in a fixed order, to a static helper of BasePresenter_MembersInjector or
 * BasePresenterInjections. It also makes one extra helper call that takes no provider.
 * SearchTopicPresenter_Factory accepts an injector of this type and runs it after constructing
 * each presenter.
 */
package search.topic.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SearchTopicPresenter_MembersInjector implements MembersInjector<SearchTopicPresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<AuthRepository2> mAuthRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  /**
   * Only stores the providers; none is called until injectMembers, and none is checked for null
   * here.
   */
  public SearchTopicPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mWalletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
  }

  @Override
  public void injectMembers(SearchTopicPresenter instance) {
    // A null presenter fails here with a NullPointerException before any helper runs.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The Application context is handed over first, ahead of every other step.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    // Takes no provider and runs after the context step and before the five repository and DAO
    // steps; moving it changes which of those steps have already happened when it executes.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // The remaining five calls go through BasePresenterInjections, one per provider, in the same
    // order as the constructor parameters that follow the context.
    BasePresenterInjections.injectMAuthRepository(instance, mAuthRepositoryProvider);
    BasePresenterInjections.injectMCommentRepository(instance, mCommentRepositoryProvider);
    BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, mUserInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectMWalletBeanGreenDao(instance, mWalletBeanGreenDaoProvider);
    BasePresenterInjections.injectMSystemRepository(instance, mSystemRepositoryProvider);
  }

  /**
   * Static shortcut for the constructor; arguments must keep its order, from the Application
   * provider first to the SystemRepository provider last.
   */
  public static MembersInjector<SearchTopicPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider) {
    return new SearchTopicPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider);
  }
}
