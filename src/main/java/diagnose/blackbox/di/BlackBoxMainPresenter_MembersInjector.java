/*
 * Fills the injected fields of a BlackBoxMainPresenter from seven providers. The constructor and
 * create take them in a fixed order, which DaggerBlackBoxMainComponent follows. injectMembers
 * passes six of them to the base presenter injectors and sets the presenter's own
 * dynamicRepository last. The providers themselves are stored, not their values, so each injection
 * works from them again.
 */
package diagnose.blackbox.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BlackBoxMainPresenter_MembersInjector implements MembersInjector<BlackBoxMainPresenter> {
  /**
   * Only this provider serves a field declared on BlackBoxMainPresenter itself; the other six are
   * passed to the base presenter injectors.
   */
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  /**
   * Stores each provider without calling it, so building the injector creates no dependency yet.
   */
  public BlackBoxMainPresenter_MembersInjector(
          Provider<Application> mContextProvider,
          Provider<AuthRepository2> mAuthRepositoryProvider,
          Provider<CommentRepository> mCommentRepositoryProvider,
          Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
          Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
          Provider<SystemRepository> mSystemRepositoryProvider,
          Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    this.contextProvider = mContextProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.systemRepositoryProvider = mSystemRepositoryProvider;
    this.baseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
  }

  /**
   * Takes the same seven providers in the same order as the constructor and returns a new injector
   * on each call.
   */
  public static MembersInjector<BlackBoxMainPresenter> create(
          Provider<Application> mContextProvider,
          Provider<AuthRepository2> mAuthRepositoryProvider,
          Provider<CommentRepository> mCommentRepositoryProvider,
          Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
          Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
          Provider<SystemRepository> mSystemRepositoryProvider,
          Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    return new BlackBoxMainPresenter_MembersInjector(
            mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mBaseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(BlackBoxMainPresenter instance) {
    // A null presenter is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base presenter state goes in first: the context, then the setup listeners, which take no
    // provider.
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These five repository and DAO fields are filled by the shared BasePresenterInjections
    // helpers, not by code in this class.
    BasePresenterInjections.injectMAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectMCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectMWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectMSystemRepository(instance, systemRepositoryProvider);
    // The presenter's own field is set last, after every base field.
    injectDynamicRepository(instance, baseDynamicRepositoryProvider);
  }

  /**
   * Passed to BasePresenter_MembersInjector.injectMContext on each injection.
   */
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;


  /**
   * Calls get once per injection and stores the result in the public field, so a presenter keeps
   * the instance it got here.
   */
  public static void injectDynamicRepository(
          BlackBoxMainPresenter instance, Provider<BaseDynamicRepository> dynamicRepositoryProvider) {
    instance.dynamicRepository = dynamicRepositoryProvider.get();
  }


}
