/*
 * Fills the base-presenter fields of a RegisterNamePwdPresenter from six providers. injectMembers
 * rejects null and then sets the context through BasePresenter_MembersInjector. It then runs
 * listener setup and fills the auth, comment, UserInfoBeanGreenDao, wallet and system repository
 * fields through BasePresenterInjections. This is the same sequence as
 * LaunchPresenterMembersInjector without its three launch-specific fields, because this presenter
 * declares no injected fields of its own.
 */
package app.register.namepwd;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;

import javax.inject.Provider;

public final class RegisterNamePwdPresenterMembersInjector
    implements MembersInjector<RegisterNamePwdPresenter> {

  /**
   * Supplies the Application set as the presenter's context. The presenter's validation reads
   * integer resources through mContext, so this injection must run before checkNamePwdAllow is
   * called.
   */
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;


  private final Provider<CommentRepository> commentRepositoryProvider;

  /**
   * In RegisterNamePwdComponentImpl this is the provider held in the field named networkProvider.
   */
  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;


  private final Provider<SystemRepository> systemRepositoryProvider;

  /**
   * Stores the providers without calling get(); instances are requested only when injectMembers
   * runs.
   */
  public RegisterNamePwdPresenterMembersInjector(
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

  public static MembersInjector<RegisterNamePwdPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider) {
    return new RegisterNamePwdPresenterMembersInjector(
            mContextProvider,
                mAuthRepositoryProvider,
                mCommentRepositoryProvider,
                mUserInfoBeanGreenDaoProvider,
                mWalletBeanGreenDaoProvider,
                mSystemRepositoryProvider);
  }

  @Override
  public void injectMembers(RegisterNamePwdPresenter instance) {
    // Rejects null before any step runs, so no injection is partly applied.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context is set first and listener setup second, before any repository field is filled;
    // new steps should keep this order.
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
  }
}
