/*
 * Fills the fields of a constructed integration detail presenter from eight providers. The context
 * and the setup-listeners call go through the base presenter injector. Five shared repositories
 * and DAOs go through BasePresenterInjections. The presenter's own bill and user-info repository
 * fields are then assigned directly from their providers.
 */
package app.wallet.integration.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.BillRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;

import java.util.Objects;

import javax.inject.Provider;

public final class IntegrationDetailPresenter_MembersInjector implements dagger.MembersInjector<IntegrationDetailPresenter> {
  private final Provider<Application> context;

  private final Provider<AuthRepository2> authRepository;

  private final Provider<CommentRepository> commentRepository;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDao;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDao;

  private final Provider<SystemRepository> systemRepository;

  private final Provider<BillRepository> billRepository;

  private final Provider<UserInfoRepository2> userInfoRepository;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs, so building this
   * injector does not touch the database or network.
   */
  public IntegrationDetailPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<BillRepository> mBillRepositoryProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    this.context = mContextProvider;
    this.authRepository = mAuthRepositoryProvider;
    this.commentRepository = mCommentRepositoryProvider;
    this.userInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDao = mWalletBeanGreenDaoProvider;
    this.systemRepository = mSystemRepositoryProvider;
    this.billRepository = mBillRepositoryProvider;
    this.userInfoRepository = mUserInfoRepositoryProvider;
  }

  @Override
  public void injectMembers(IntegrationDetailPresenter instance) {
    // A null presenter fails here before any provider is asked for a value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The context goes in first, and the setup-listeners call right after it takes no provider and
    // runs on the instance alone.
    BasePresenter_MembersInjector.injectMContext(instance, context);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // Hands these five providers to BasePresenterInjections, whose code decides when each get()
    // happens.
    BasePresenterInjections.injectMAuthRepository(instance, authRepository);
    BasePresenterInjections.injectMCommentRepository(instance, commentRepository);
    BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, userInfoBeanGreenDao);
    BasePresenterInjections.injectMWalletBeanGreenDao(instance, walletBeanGreenDao);
    BasePresenterInjections.injectMSystemRepository(instance, systemRepository);
    // Resolved once per injectMembers call; with the lambda provider from the detail component,
    // each presenter receives its own BillRepository.
    instance.mBillRepository = billRepository.get();
    instance.mUserInfoRepository = userInfoRepository.get();
  }

  /**
   * All eight Provider parameters have different type arguments, so swapping two arguments fails
   * to compile rather than miswiring.
   */
  public static dagger.MembersInjector<IntegrationDetailPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<BillRepository> mBillRepositoryProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    return new IntegrationDetailPresenter_MembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mBillRepositoryProvider, mUserInfoRepositoryProvider);
  }
}
