/*
 * Fills the fields of a freshly constructed MyCodePresenter from seven providers held since
 * construction: the Application context, the auth, comment and system repositories, the user info
 * and wallet DAOs, and the share policy. The base-presenter injections run first, then the shared
 * repository and DAO injections through BasePresenterInjections, and last the share policy field,
 * which is assigned directly. The component creates this injector and passes it to
 * MyCodePresenterFactory, which calls it right after constructing each presenter.
 */
package app.mycode.di;

import android.app.Application;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyCodePresenterMembersInjector implements MembersInjector<MyCodePresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<SharePolicy> sharePolicyProvider;

  /**
   * The parameters map one-to-one onto fields in declared order. The context provider parameter
   * fills applicationProvider.
   */
  public MyCodePresenterMembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<SharePolicy> mSharePolicyProvider) {
    this.applicationProvider = mContextProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.systemRepositoryProvider = mSystemRepositoryProvider;
    this.sharePolicyProvider = mSharePolicyProvider;
  }

  public static MembersInjector<MyCodePresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<SharePolicy> mSharePolicyProvider) {
    return new MyCodePresenterMembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mSharePolicyProvider);
  }

  @Override
  public void injectMembers(MyCodePresenter instance) {
    // A null presenter fails fast here, before any provider is queried.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The context goes in before the setup-listener step, which receives no provider and acts on
    // the presenter alone.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These helper calls are handed providers. The share policy below is instead resolved here
    // through get and written straight to the field, so a failing share policy provider throws out
    // of injectMembers after all other fields are set.
    BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectUserInfoBean(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBean(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
    instance.sharePolicy = sharePolicyProvider.get();
  }
}
