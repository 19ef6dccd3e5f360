/*
 * Fills the injectable fields of a CircleListPresenter after it has been constructed. The six
 * providers given to create are stored as they are, and injectMembers passes them to helper
 * injectors: first the base presenter's context and listener setup, then the auth, comment, user
 * info, wallet and system dependencies.
 */
package app.circle.list.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings({
        "unchecked",
  "rawtypes"
})
public final class PresenterMembersInjectorFactory implements MembersInjector<CircleListPresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  // Parameters map one to one, in order, onto the fields, and create forwards its arguments here
  // in the same order.
  public PresenterMembersInjectorFactory(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider) {
    contextProvider = mContextProvider;
    authRepositoryProvider = mAuthRepositoryProvider;
    commentRepositoryProvider = mCommentRepositoryProvider;
    userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    systemRepositoryProvider = mSystemRepositoryProvider;
  }

  public static MembersInjector<CircleListPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider) {
    return new PresenterMembersInjectorFactory(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider);
  }

  @Override
  public void injectMembers(CircleListPresenter instance) {
    // A null presenter is rejected up front, so no helper is reached with a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base presenter fields come first: the context is injected before injectSetupListeners is
    // called, so when that call runs, the fields set by BasePresenterInjections below are not yet
    // injected.
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // Each helper receives the provider itself rather than a value, so this class never calls get
    // on any of them.
    BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectUserInfo(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBean(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
  }
}
