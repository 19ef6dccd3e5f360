/*
 * Injects the base presenter members into a CircleDetailPresenter. The constructor or create
 * stores six providers. injectMembers then hands each provider, not its value, to the helper of
 * the base presenter or of the shared injections. The context goes first, then the listener setup,
 * then the repositories and stores. This order is fixed in injectMembers.
 */
package app.circle.detail;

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

/**
 * The class implements dagger's MembersInjector, so whatever builds the presenter calls
 * injectMembers after construction.
 */
public final class CircleDetailPresenterMembersInjector implements MembersInjector<CircleDetailPresenter> {
  private final Provider<Application> mContextProvider;
  private final Provider<AuthRepository2> mAuthRepositoryProvider;
  private final Provider<CommentRepository> mCommentRepositoryProvider;
  private final Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider;
  private final Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider;
  private final Provider<SystemRepository> mSystemRepositoryProvider;

  public CircleDetailPresenterMembersInjector(Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mWalletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
  }

  /**
   * create takes the same six providers as the constructor and only passes them on.
   */
  public static MembersInjector<CircleDetailPresenter> create(Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider) {
    return new CircleDetailPresenterMembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider);
  }

  @Override
  public void injectMembers(CircleDetailPresenter instance) {
    // A null presenter fails here, before any provider is passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive providers, so when get() runs is up to them.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    // The listener setup takes no provider. It runs after the context has been injected and before
    // the five other injections.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    BasePresenterInjections.injectAuthRepository(instance, mAuthRepositoryProvider);
    BasePresenterInjections.injectCommentRepository(instance, mCommentRepositoryProvider);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, mUserInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, mWalletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, mSystemRepositoryProvider);
  }
}
