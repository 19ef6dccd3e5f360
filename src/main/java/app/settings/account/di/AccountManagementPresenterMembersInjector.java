/*
 * Fills the fields of an AccountManagementPresenter once it has been constructed. injectMembers
 * runs the base presenter steps first, setting the context and then the listeners. After that it
 * sets the user-info repository, the user-info DAO and the auth repository, taking each from its
 * provider. Each static inject method sets one of those three fields from a provider the caller
 * passes in, and leaves the others as they are.
 */
package app.settings.account.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.dao.UserInfoBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.UserInfoRepository2;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AccountManagementPresenterMembersInjector implements MembersInjector<AccountManagementPresenter> {

  private final Provider<Application> contextProvider;

  private final Provider<UserInfoRepository2> userInfoRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  public AccountManagementPresenterMembersInjector(
      Provider<Application> mContextProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider) {
    this.contextProvider = mContextProvider;
    this.userInfoRepositoryProvider = mUserInfoRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
  }

  public static MembersInjector<AccountManagementPresenter> create(
      Provider<Application> mContextProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider) {
    return new AccountManagementPresenterMembersInjector(
        mContextProvider,
        mUserInfoRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mAuthRepositoryProvider);
  }

  /**
   * Calls get on the given provider each time, so what gets stored depends on that provider, not
   * on the fields of this injector.
   */
  public static void injectMAuthRepository(
      AccountManagementPresenter instance,
      Provider<AuthRepository2> mAuthRepositoryProvider) {
    instance.mAuthRepository = mAuthRepositoryProvider.get();
  }

  public static void injectMUserInfoBeanGreenDao(
      AccountManagementPresenter instance,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider) {
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
  }

  public static void injectMUserInfoRepository(
      AccountManagementPresenter instance,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }

  @Override
  public void injectMembers(AccountManagementPresenter instance) {
    // The null check runs before any provider is touched, so a null instance never triggers the
    // creation of a dependency.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context is set before any other step, so everything that follows runs on a presenter
    // that already has mContext.
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    // Runs after mContext is set and before the three account fields below are assigned, so
    // whatever this step calls sees the context but not those fields.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // The three fields are filled in this order, each with a fresh get on its own provider.
    instance.mUserInfoRepository = userInfoRepositoryProvider.get();
    instance.mUserInfoBeanGreenDao = userInfoBeanGreenDaoProvider.get();
    instance.mAuthRepository = authRepositoryProvider.get();
  }
}
