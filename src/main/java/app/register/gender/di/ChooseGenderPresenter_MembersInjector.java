/*
 * Fills the fields of a ChooseGenderPresenter from seven providers. It first sets the base
 * context, runs the listener setup and fills the base presenter's shared repositories and DAOs,
 * and then sets the presenter's own authRepository, userInfoRepository and userInfoBeanGreenDao.
 * The auth-repository and user-info-DAO providers are each called twice per injection, once for
 * the base field and once for the presenter's own field. Whether those two calls return the same
 * object depends on the provider. The static inject methods set a single field with one get()
 * call.
 */
package app.register.gender.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChooseGenderPresenter_MembersInjector
    implements MembersInjector<ChooseGenderPresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  /**
   * This is the only provider used just for the presenter's own fields; the other six also feed
   * the base-class helpers.
   */
  private final Provider<UserInfoRepository2> userInfoRepositoryProvider;

  public ChooseGenderPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    this.contextProvider = mContextProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.systemRepositoryProvider = mSystemRepositoryProvider;
    this.userInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  public static MembersInjector<ChooseGenderPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    return new ChooseGenderPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider,
        mUserInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(ChooseGenderPresenter instance) {
    // The null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    // Runs after the context is set and before any repository is assigned, the same order used for
    // AppPresenter.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
    // A second get() call on the provider already used for the base field, so the presenter's own
    // field may hold a different instance from the base one.
    instance.authRepository = authRepositoryProvider.get();
    instance.userInfoRepository = userInfoRepositoryProvider.get();
    // Like authRepository above, this field gets its own get() call rather than reusing the value
    // given to the base helper.
    instance.userInfoBeanGreenDao = userInfoBeanGreenDaoProvider.get();
  }

  /**
   * Sets only authRepository, without the null check or the base-class steps.
   */
  public static void injectAuthRepository(
      ChooseGenderPresenter instance, Provider<AuthRepository2> mIAuthRepositoryProvider) {
    instance.authRepository = mIAuthRepositoryProvider.get();
  }

  public static void injectUserInfoRepository(
      ChooseGenderPresenter instance, Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    instance.userInfoRepository = mUserInfoRepositoryProvider.get();
  }

  public static void injectUserInfoBeanGreenDao(
      ChooseGenderPresenter instance, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider) {
    instance.userInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
  }
}
