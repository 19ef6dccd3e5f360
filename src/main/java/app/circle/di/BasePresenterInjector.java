/*
 * Fills the presenter-base members of a CacheModule instance from six providers. The constructor,
 * or create(), stores the providers unchanged. injectMembers passes each provider to static
 * helpers: first the context and listener setup through BasePresenter_MembersInjector, then the
 * auth repository, comment repository, user-info DAO, wallet DAO and system repository through
 * BasePresenterInjections. BaseCircleListComponentImpl builds one of these and hands it to its
 * CacheModule provider.
 */
package app.circle.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BasePresenterInjector implements MembersInjector<CacheModule> {
  /**
   * Supplies the Application, which is passed to injectMContext as the instance's context.
   */
  private final Provider<Application> context;
  private final Provider<AuthRepository2> authRepositoryProvider;
  private final Provider<CommentRepository> commentRepositoryProvider;
  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;
  private final Provider<SystemRepository> systemRepositoryProvider;

  public BasePresenterInjector(Provider<Application> mContextProvider,
                               Provider<AuthRepository2> mAuthRepositoryProvider,
                               Provider<CommentRepository> mCommentRepositoryProvider,
                               Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
                               Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
                               Provider<SystemRepository> mSystemRepositoryProvider
  ) {
    this.context = mContextProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.systemRepositoryProvider = mSystemRepositoryProvider;
  }

  /**
   * The arguments follow the same positional order as the constructor. Swapping two providers of
   * the same type would compile unnoticed.
   */
  public static MembersInjector<CacheModule> create(Provider<Application> mContextProvider,
                                                    Provider<AuthRepository2> mAuthRepositoryProvider,
                                                    Provider<CommentRepository> mCommentRepositoryProvider,
                                                    Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
                                                    Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
                                                    Provider<SystemRepository> mSystemRepositoryProvider
  ) {
    return new BasePresenterInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider);
  }

  @Override
  public void injectMembers(CacheModule instance) {
    // A null instance fails with NullPointerException before any helper runs, so nothing is
    // partially injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BasePresenter_MembersInjector.injectMContext(instance, this.context);
      // Runs after the context is set and before any repository or DAO is assigned. It takes no
      // provider.
      BasePresenter_MembersInjector.injectSetupListeners(instance);
      // Each helper receives the Provider itself, not a resolved value.
      BasePresenterInjections.injectAuthRepository(instance, this.authRepositoryProvider);
      BasePresenterInjections.injectCommentRepository(instance, this.commentRepositoryProvider);

      BasePresenterInjections.injectUserInfoBeanGreenDao(instance, this.userInfoBeanGreenDaoProvider);
      BasePresenterInjections.injectWalletBeanGreenDao(instance, this.walletBeanGreenDaoProvider);
      BasePresenterInjections.injectSystemRepository(instance, this.systemRepositoryProvider);
    }
  }
}
